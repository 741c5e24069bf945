/*
 * Binds the activity_switch_id layout. inflate creates the tree and delegates to bind. bind finds
 * a SliderRecycleView and two TextViews below the root and builds the binding only when all three
 * exist; otherwise it throws with the missing id's resource name.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.SliderRecycleView;

public final class ActivitySwitchIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SliderRecycleView, so the view under rv_view must be that class, or the assignment
   * from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SliderRecycleView rvView;

  @NonNull
  public final TextView tvAllAccount;

  @NonNull
  public final TextView tvNewAccount;

  private ActivitySwitchIdBinding(@NonNull LinearLayout rootView, @NonNull SliderRecycleView rvView,
      @NonNull TextView tvAllAccount, @NonNull TextView tvNewAccount) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.tvAllAccount = tvAllAccount;
    this.tvNewAccount = tvNewAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_switch_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_view;
      SliderRecycleView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_all_account;
      TextView tvAllAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAccount == null) {
        break missingId;
      }

      id = R.id.tv_new_account;
      TextView tvNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivitySwitchIdBinding((LinearLayout) rootView, rvView, tvAllAccount,
          tvNewAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
