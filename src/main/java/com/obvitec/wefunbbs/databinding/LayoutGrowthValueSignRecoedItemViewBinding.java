/*
 * Wraps one record row from layout_growth_value_sign_recoed_item_view. inflate builds the tree,
 * and bind finds three TextViews, tvData, tvNum and tvTitle, under a RelativeLayout root. The
 * binding is returned only when all three exist. Otherwise bind throws, naming the first missing
 * ID in lookup order.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutGrowthValueSignRecoedItemViewBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind, so a root of another type raises ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all three lookups succeed, so none of the public fields is
   * ever null.
   */
  private LayoutGrowthValueSignRecoedItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvData, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthValueSignRecoedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthValueSignRecoedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment stays off, so the returned view is the
    // layout's own root; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_growth_value_sign_recoed_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthValueSignRecoedItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is tv_data, tv_num, tv_title, and the break at the first null fixes which ID is
    // reported; if only tv_title is missing, the first two pass and the message names tv_title.
    missingId: {
      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor, where all three children share the TextView type,
      // so swapping two would compile but wire the wrong views.
      return new LayoutGrowthValueSignRecoedItemViewBinding((RelativeLayout) rootView, tvData,
          tvNum, tvTitle);
    }
    // The numeric ID in id is turned into its package:id/name form so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
