/*
 * Holds references to the four children of layout_circles_list_item under a RelativeLayout root:
 * one ImageView and three TextViews. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up iv_img, tv_add, tv_message and tv_name in that order and constructs the
 * holder only if every lookup succeeds. The fields are final, so the holder's references never
 * change, though the views themselves stay mutable.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutCirclesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private LayoutCirclesListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAdd, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAdd = tvAdd;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCirclesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCirclesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent because attachToRoot is false; parent only
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.layout_circles_list_item, parent, false);
    // Attaching by hand requires a non-null parent in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCirclesListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The search is confined to this root's descendants, so the same ID used in another layout
      // does not interfere.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so swapping any two would still compile but
      // bind a field to the wrong view.
      return new LayoutCirclesListItemBinding((RelativeLayout) rootView, ivImg, tvAdd, tvMessage,
          tvName);
    }
    // Example: if tv_add and tv_name are both absent, the block exits at tv_add, so only tv_add's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
