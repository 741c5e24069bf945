/*
 * Holds typed references to the eleven child views of the layout_child_comment_item_view layout,
 * three ImageViews and eight TextViews, all under a RelativeLayout root. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order. bind either builds the holder in
 * one constructor call or throws, so a returned instance never has a null field. Callers read the
 * public final fields directly, and getRoot returns the view that contains them all.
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

/**
 * Instances come only from bind because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class LayoutChildCommentItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final ImageView ivCommentNoLike;

  @NonNull
  public final TextView tvCommentCommentNum;

  @NonNull
  public final TextView tvCommentContext;

  @NonNull
  public final TextView tvCommentFollow;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentLocation;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentNoLikeNum;

  @NonNull
  public final TextView tvCommentTime;

  private LayoutChildCommentItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommentHeader, @NonNull ImageView ivCommentLike,
      @NonNull ImageView ivCommentNoLike, @NonNull TextView tvCommentCommentNum,
      @NonNull TextView tvCommentContext, @NonNull TextView tvCommentFollow,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentLocation,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentNoLikeNum,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.ivCommentHeader = ivCommentHeader;
    this.ivCommentLike = ivCommentLike;
    this.ivCommentNoLike = ivCommentNoLike;
    this.tvCommentCommentNum = tvCommentCommentNum;
    this.tvCommentContext = tvCommentContext;
    this.tvCommentFollow = tvCommentFollow;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentLocation = tvCommentLocation;
    this.tvCommentName = tvCommentName;
    this.tvCommentNoLikeNum = tvCommentNoLikeNum;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. The parent is still passed so its type can supply the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_child_comment_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing, the exception is thrown after the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The root must be a RelativeLayout, or the
   * cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static LayoutChildCommentItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null and the block is left, id
      // still holds that view's ID for the message below.
      id = R.id.iv_comment_header;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no view has that ID.
      ImageView ivCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentHeader == null) {
        break missingId;
      }

      id = R.id.iv_comment_like;
      ImageView ivCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLike == null) {
        break missingId;
      }

      id = R.id.iv_comment_no_like;
      ImageView ivCommentNoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentNoLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_comment_num;
      TextView tvCommentCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_context;
      TextView tvCommentContext = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContext == null) {
        break missingId;
      }

      id = R.id.tv_comment_follow;
      TextView tvCommentFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFollow == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_num;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_location;
      TextView tvCommentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLocation == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_no_like_num;
      TextView tvCommentNoLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNoLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The eight TextView arguments share
      // a type, so swapping two would still compile but wire a field to the wrong view.
      return new LayoutChildCommentItemViewBinding((RelativeLayout) rootView, ivCommentHeader,
          ivCommentLike, ivCommentNoLike, tvCommentCommentNum, tvCommentContext, tvCommentFollow,
          tvCommentLikeNum, tvCommentLocation, tvCommentName, tvCommentNoLikeNum, tvCommentTime);
    }
    // Example: if tv_comment_like_num is absent, the six checks before it pass and id holds
    // R.id.tv_comment_like_num. getResourceName then turns it into the full name ending in
    // id/tv_comment_like_num, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
