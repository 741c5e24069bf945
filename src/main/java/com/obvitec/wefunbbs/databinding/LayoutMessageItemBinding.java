/*
 * Binds the message item layout, whose root is a RelativeLayout, and gives direct access to seven
 * required child views through final fields. Both inflate methods end in bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up each child by ID in a fixed
 * order. It builds the object only when all seven are found, and otherwise throws an exception
 * that names the first missing ID.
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

public final class LayoutMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadMessageNum;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewIsRead;

  private LayoutMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvUnreadMessageNum, @NonNull View viewIsRead) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlImg = rlImg;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadMessageNum = tvUnreadMessageNum;
    this.viewIsRead = viewIsRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes have no parent to resolve against,
   * so the root gets no layout parameters from the XML.
   */
  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies layout parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_message_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that was
    // not found. For example, with iv_img and rl_img present but tv_message absent, the third
    // check breaks, the last four are never searched, and the exception names tv_message.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_message_num;
      TextView tvUnreadMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageNum == null) {
        break missingId;
      }

      id = R.id.view_isRead;
      View viewIsRead = ViewBindings.findChildViewById(rootView, id);
      if (viewIsRead == null) {
        break missingId;
      }

      // Reached only after all seven lookups are non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutMessageItemBinding((RelativeLayout) rootView, ivImg, rlImg, tvMessage,
          tvName, tvTime, tvUnreadMessageNum, viewIsRead);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
