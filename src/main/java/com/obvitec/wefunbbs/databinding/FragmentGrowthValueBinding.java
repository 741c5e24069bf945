/*
 * Binds the fragment_growth_value layout, a LinearLayout root holding a ProgressBar, a
 * RelativeLayout and four TextViews. inflate creates the tree from the layout resource and passes
 * it to bind. bind finds the six children one by one, pb_view first, then rl_level, then the
 * TextViews, and returns a binding only when none is missing. A missing child raises a
 * NullPointerException whose message carries that child's resource name. A finished binding holds
 * every view in a final field for its whole lifetime.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class FragmentGrowthValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this ProgressBar; nothing in this class sets its progress or maximum.
   */
  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TextView tvLevel;

  /**
   * tvLevelToValue, tvLevelValue and tvTextLevel are separate TextViews of the same type, so the
   * constructor's positional order is what maps each id to its field.
   */
  @NonNull
  public final TextView tvLevelToValue;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvTextLevel;

  private FragmentGrowthValueBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbView,
      @NonNull RelativeLayout rlLevel, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelToValue, @NonNull TextView tvLevelValue,
      @NonNull TextView tvTextLevel) {
    this.rootView = rootView;
    this.pbView = pbView;
    this.rlLevel = rlLevel;
    this.tvLevel = tvLevel;
    this.tvLevelToValue = tvLevelToValue;
    this.tvLevelValue = tvLevelValue;
    this.tvTextLevel = tvTextLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while keeping the returned view the layout root; attachToParent true then adds it
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_growth_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthValueBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    // If rl_level is missing, pb_view has already been found but is dropped, id becomes
    // R.id.rl_level, and control jumps straight to the throw below the block.
    missingId: {
      id = R.id.pb_view;
      ProgressBar pbView = ViewBindings.findChildViewById(rootView, id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_to_value;
      TextView tvLevelToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelToValue == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      TextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_text_level;
      TextView tvTextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLevel == null) {
        break missingId;
      }

      // Reached only with all six views in hand; the cast requires the bound view to be a
      // LinearLayout.
      return new FragmentGrowthValueBinding((LinearLayout) rootView, pbView, rlLevel, tvLevel,
          tvLevelToValue, tvLevelValue, tvTextLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
