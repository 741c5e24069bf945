/*
 * Gives typed access to the activity_growth_value_rule layout under a RelativeLayout root: a plain
 * View, a LinearLayout, a ProgressBar, a RelativeLayout, a RecyclerView and four TextViews. Both
 * inflate overloads end in bind, which finds the nine children by id in the same order as the
 * fields. Only then does it call the private constructor, so a returned binding never has a null
 * field. An absent child stops the lookups and raises NullPointerException with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class ActivityGrowthValueRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under bg_view is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final ProgressBar pbView;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelToValue;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvTextLevel;

  private ActivityGrowthValueRuleBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout llVerified, @NonNull ProgressBar pbView,
      @NonNull RelativeLayout rlLevel, @NonNull RecyclerView rvView, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelToValue, @NonNull TextView tvLevelValue,
      @NonNull TextView tvTextLevel) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.llVerified = llVerified;
    this.pbView = pbView;
    this.rlLevel = rlLevel;
    this.rvView = rvView;
    this.tvLevel = tvLevel;
    this.tvLevelToValue = tvLevelToValue;
    this.tvLevelValue = tvLevelValue;
    this.tvTextLevel = tvTextLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthValueRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthValueRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters, while attaching stays
    // with the addView below. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_growth_value_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthValueRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.pb_view;
      // A view under pb_view that is not a ProgressBar fails this assignment with
      // ClassCastException rather than reaching the null check.
      ProgressBar pbView = ViewBindings.findChildViewById(rootView, id);
      if (pbView == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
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

      // Reached only after all nine lookups returned views. A root that is not a RelativeLayout
      // still fails this cast with ClassCastException.
      return new ActivityGrowthValueRuleBinding((RelativeLayout) rootView, bgView, llVerified,
          pbView, rlLevel, rvView, tvLevel, tvLevelToValue, tvLevelValue, tvTextLevel);
    }
    // If the first five views are found but tv_level is not, id holds tv_level and the message
    // ends in com.obvitec.wefunbbs:id/tv_level; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
