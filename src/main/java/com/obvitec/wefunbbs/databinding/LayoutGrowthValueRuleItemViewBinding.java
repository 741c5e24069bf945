/*
 * Wraps one rule group row from layout_growth_value_rule_item_view. inflate builds the tree, and
 * bind finds a RecyclerView named rvView and a TextView named tvName under a LinearLayout root.
 * Both must be present or bind throws, naming the first one missing. Whatever fills rvView is set
 * up by the code that holds the binding, not here.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutGrowthValueRuleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor; bind is the only caller, which keeps both public fields non-null.
   */
  private LayoutGrowthValueRuleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthValueRuleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthValueRuleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout's own root; the explicit addView below
    // does any attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_growth_value_rule_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthValueRuleItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // rv_view is checked before tv_name, so a layout missing both reports rv_view.
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type only shows up once
      // both children are found.
      return new LayoutGrowthValueRuleItemViewBinding((LinearLayout) rootView, rvView, tvName);
    }
    // Example: with rv_view present and tv_name absent, id is R.id.tv_name at the break, and the
    // message ends with that ID's package:id/tv_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
