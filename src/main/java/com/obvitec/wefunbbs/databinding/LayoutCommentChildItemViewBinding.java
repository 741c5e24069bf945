/*
 * Holds the four children of layout_comment_child_item_view, one ImageView and three TextViews,
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up iv_comment_img, tv_comment, tv_left_name and tv_right_name in that order and
 * throws as soon as one is missing. Every returned holder therefore has all four references set,
 * and the root is reachable through getRoot.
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

public final class LayoutCommentChildItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  /**
   * Private, so the only path to an instance is bind, which has already null-checked each view.
   */
  private LayoutCommentChildItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommentImg, @NonNull TextView tvComment, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.ivCommentImg = ivCommentImg;
    this.tvComment = tvComment;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which is why
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_comment_child_item_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentChildItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is assigned before the lookup so that a null result leaves the missing view's ID ready
      // for the message.
      id = R.id.iv_comment_img;
      ImageView ivCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // tvComment, tvLeftName and tvRightName share a type, so reordering these arguments would
      // compile but swap which view each field refers to.
      return new LayoutCommentChildItemViewBinding((RelativeLayout) rootView, ivCommentImg,
          tvComment, tvLeftName, tvRightName);
    }
    // Example: if iv_comment_img and tv_comment exist but tv_left_name does not, id holds
    // R.id.tv_left_name, the message names it, and tv_right_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
