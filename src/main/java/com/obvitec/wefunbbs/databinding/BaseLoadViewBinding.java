/*
 * Wraps the base_load_view layout: a LinearLayout root holding two image views and three text
 * views, each required. inflate builds the tree and hands the root to bind. bind checks the five
 * child ids in order and throws on the first one absent. llGroup is not looked up but taken from
 * the root. The private constructor runs only after all five are found, so every field holds a
 * view.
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

public final class BaseLoadViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in llGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadView;

  /**
   * Refers to the same object as rootView, so getRoot() and llGroup are interchangeable.
   * findChildViewById searches only below the root, so the root is obtained by a cast rather than
   * a lookup.
   */
  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView loadViewBtn;

  @NonNull
  public final ImageView loadViewIcon;

  @NonNull
  public final TextView loadViewMessage;

  @NonNull
  public final TextView loadViewTips;

  private BaseLoadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadView,
      @NonNull LinearLayout llGroup, @NonNull TextView loadViewBtn, @NonNull ImageView loadViewIcon,
      @NonNull TextView loadViewMessage, @NonNull TextView loadViewTips) {
    this.rootView = rootView;
    this.ivLoadView = ivLoadView;
    this.llGroup = llGroup;
    this.loadViewBtn = loadViewBtn;
    this.loadViewIcon = loadViewIcon;
    this.loadViewMessage = loadViewMessage;
    this.loadViewTips = loadViewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own LinearLayout root, which bind casts; a
    // non-null parent only supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.base_load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block to the throw; only the path where all five lookups
    // succeed reaches the return.
    missingId: {
      // Checks run in this order: with iv_load_view present and load_view_btn absent, id is
      // load_view_btn when the block is left, and the icon, message and tips are not searched.
      ImageView ivLoadView = ViewBindings.findChildViewById(rootView, R.id.iv_load_view);
      if (ivLoadView == null) {
        id = R.id.iv_load_view;
        break missingId;
      }

      // The root layout itself serves as llGroup.
      LinearLayout llGroup = (LinearLayout) rootView;

      TextView loadViewBtn = ViewBindings.findChildViewById(rootView, R.id.load_view_btn);
      if (loadViewBtn == null) {
        id = R.id.load_view_btn;
        break missingId;
      }

      ImageView loadViewIcon = ViewBindings.findChildViewById(rootView, R.id.load_view_icon);
      if (loadViewIcon == null) {
        id = R.id.load_view_icon;
        break missingId;
      }

      TextView loadViewMessage = ViewBindings.findChildViewById(rootView, R.id.load_view_message);
      if (loadViewMessage == null) {
        id = R.id.load_view_message;
        break missingId;
      }

      TextView loadViewTips = ViewBindings.findChildViewById(rootView, R.id.load_view_tips);
      if (loadViewTips == null) {
        id = R.id.load_view_tips;
        break missingId;
      }

      // The root is passed twice, once as the root and once as llGroup; a root that is not a
      // LinearLayout fails with ClassCastException at the earlier llGroup cast.
      return new BaseLoadViewBinding((LinearLayout) rootView, ivLoadView, llGroup, loadViewBtn,
          loadViewIcon, loadViewMessage, loadViewTips);
    }
    // Converts the failing numeric id into its resource name for the message, e.g. one ending in
    // id/load_view_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
