/*
 * Wraps one sign-in day cell from layout_growthvalue_sign_item_view. inflate builds the tree, and
 * bind finds five children: an ImageView, a nested LinearLayout named llBg and three TextViews,
 * all under a LinearLayout root. Callers fill these views through the public fields and reach the
 * whole cell through getRoot. A binding exists only when all five children are found, and bind
 * throws on the first one missing.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutGrowthvalueSignItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignImg;

  /**
   * A LinearLayout inside the root LinearLayout, found by ID like the other children and separate
   * from rootView itself.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so bind is the only caller and every field is set to a found view.
   */
  private LayoutGrowthvalueSignItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSignImg, @NonNull LinearLayout llBg, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivSignImg = ivSignImg;
    this.llBg = llBg;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthvalueSignItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthvalueSignItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the layout's own root; calling
    // it with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_growthvalue_sign_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthvalueSignItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Five lookups run in the order iv_sign_img, ll_bg, tv_date, tv_day, tv_value; the first null
    // breaks out with id still set to that lookup.
    missingId: {
      id = R.id.iv_sign_img;
      ImageView ivSignImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignImg == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The result is assigned to a LinearLayout variable, so a view with this ID of another type
      // would fail the generic cast inside the lookup.
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here must match the
      // constructor's tvDate, tvDay, tvValue parameters.
      return new LayoutGrowthvalueSignItemViewBinding((LinearLayout) rootView, ivSignImg, llBg,
          tvDate, tvDay, tvValue);
    }
    // Example: if the first three lookups succeed and tv_day is absent, id is R.id.tv_day at the
    // break, and the message ends with its package:id/tv_day resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
