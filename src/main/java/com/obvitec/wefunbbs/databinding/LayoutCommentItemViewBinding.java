/*
 * Wraps one inflated comment row: inflate builds the view tree from layout_comment_item_view and
 * hands the root to bind, which finds thirteen required children (images, counters, texts and a
 * nested RecyclerView) and stores them in public final fields. Callers reach the root through
 * getRoot and the children through the fields, so nothing else needs to call findViewById.
 * Instances exist only after every child has been found. If any child is missing, bind throws
 * before anything is returned, so a caller never holds a half-filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutCommentItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentHeader;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final ImageView ivCommentNoLike;

  @NonNull
  public final RecyclerView rvCommentChild;

  @NonNull
  public final TextView tvCommentCommentNum;

  @NonNull
  public final TextView tvCommentContext;

  @NonNull
  public final TextView tvCommentFollow;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentLocation;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentNoLikeNum;

  @NonNull
  public final TextView tvMoreComment;

  private LayoutCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentHeader, @NonNull ImageView ivCommentLike,
      @NonNull ImageView ivCommentNoLike, @NonNull RecyclerView rvCommentChild,
      @NonNull TextView tvCommentCommentNum, @NonNull TextView tvCommentContext,
      @NonNull TextView tvCommentFollow, @NonNull TextView tvCommentLabel,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentLocation,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentNoLikeNum,
      @NonNull TextView tvMoreComment) {
    this.rootView = rootView;
    this.ivCommentHeader = ivCommentHeader;
    this.ivCommentLike = ivCommentLike;
    this.ivCommentNoLike = ivCommentNoLike;
    this.rvCommentChild = rvCommentChild;
    this.tvCommentCommentNum = tvCommentCommentNum;
    this.tvCommentContext = tvCommentContext;
    this.tvCommentFollow = tvCommentFollow;
    this.tvCommentLabel = tvCommentLabel;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentLocation = tvCommentLocation;
    this.tvCommentName = tvCommentName;
    this.tvCommentNoLikeNum = tvCommentNoLikeNum;
    this.tvMoreComment = tvMoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment is always
    // false here so that inflate returns the layout's own root view rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_comment_item_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after an attach, so with attachToParent true the root may
    // already sit in the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutCommentItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the ID that was just looked up.
    missingId: {
      id = R.id.iv_comment_header;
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

      id = R.id.rv_comment_child;
      RecyclerView rvCommentChild = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentChild == null) {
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

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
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

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the arguments must stay in the
      // same order as the constructor's parameters because several share a type.
      return new LayoutCommentItemViewBinding((LinearLayout) rootView, ivCommentHeader,
          ivCommentLike, ivCommentNoLike, rvCommentChild, tvCommentCommentNum, tvCommentContext,
          tvCommentFollow, tvCommentLabel, tvCommentLikeNum, tvCommentLocation, tvCommentName,
          tvCommentNoLikeNum, tvMoreComment);
    }
    // Example: if the first six children are found but tv_comment_follow is not, id holds
    // R.id.tv_comment_follow at the break, getResourceName turns it into a
    // package:id/tv_comment_follow string, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
