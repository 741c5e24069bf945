/*
 * Binds the pop_repair_sign_view_layout layout: a LinearLayout root holding a close image and two
 * text views, tv_repair_sign and tv_restart. Either inflate overload creates the hierarchy and
 * passes its root to bind. bind searches for iv_close, tv_repair_sign and tv_restart in turn and
 * returns a binding only when all are found. If one is missing, it throws naming the first absent
 * id.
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

public final class PopRepairSignViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRepairSign;

  @NonNull
  public final TextView tvRestart;

  /**
   * Reached only through bind after all three lookups succeed.
   */
  private PopRepairSignViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvRepairSign, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRepairSign = tvRepairSign;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRepairSignViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRepairSignViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens separately below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_repair_sign_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PopRepairSignViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress, so when a lookup returns null the exception can name it.
      // If iv_close is missing, the two text views are never searched for.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_repair_sign;
      TextView tvRepairSign = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairSign == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      return new PopRepairSignViewLayoutBinding((LinearLayout) rootView, ivClose, tvRepairSign,
          tvRestart);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
