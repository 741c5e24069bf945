/*
 * Wraps one image item from layout_filter_image_item_view: inflate builds the tree and bind finds
 * two ImageViews, fiv and ivDel, under a RelativeLayout root. The binding is only created when
 * both are present. Otherwise bind throws with the resource name of the first missing one,
 * checking fiv before ivDel.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutFilterImageItemViewBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private LayoutFilterImageItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fiv, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the returned root is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_filter_image_item_view, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterImageItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw, with id left on the failing lookup; for example,
    // a missing iv_del gives a message ending in a package:id/iv_del name.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      return new LayoutFilterImageItemViewBinding((RelativeLayout) rootView, fiv, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
