/*
 * Binds the dynamic item layout, a RelativeLayout root with four required children: one ImageView
 * and three TextViews. The inflate methods inflate the layout and pass the root to bind, which
 * finds each child by ID. It either returns a binding with all four fields set or throws an
 * exception naming the first missing ID.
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

public final class LayoutMineDynamicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private LayoutMineDynamicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvFollow, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvFollow = tvFollow;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent only provides layout parameters. The addView below
    // attaches the view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mine_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineDynamicItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Checks run in the order iv_img, tv_follow, tv_message, tv_name, and each records its ID
    // first. If only tv_message is missing, the third check breaks, tv_name is never searched, and
    // id holds R.id.tv_message for the message below.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutMineDynamicItemBinding((RelativeLayout) rootView, ivImg, tvFollow, tvMessage,
          tvName);
    }
    // Runs only after a break, turning the recorded ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
