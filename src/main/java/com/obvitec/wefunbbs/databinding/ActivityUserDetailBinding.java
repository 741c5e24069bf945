/*
 * Wraps the activity_user_detail layout so callers reach its 22 child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * and passes its root to bind. bind can also be called directly on a tree that was inflated
 * elsewhere. bind searches for every required id under the root in a fixed order and calls the
 * private constructor only after all of them are found, so each public field holds a view. getRoot
 * hands back the RelativeLayout at the top of the tree.
 */
package com.obvitec.wefunbbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot; its RelativeLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBgImg;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llDynamicNum;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llObtain;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostNum;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvUid;

  /**
   * Private so that bind is the only way to get an instance, and bind has already found every
   * view; the arguments come in the same order bind looks them up.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivHeaderBgImg, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llDynamicNum, @NonNull LinearLayout llFans, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llInvitation, @NonNull LinearLayout llObtain,
      @NonNull RecyclerView rvView, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smView, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvDescribe, @NonNull TextView tvFansNum,
      @NonNull TextView tvLabel, @NonNull TextView tvLikeNum, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPostNum, @NonNull TextView tvSendMessage,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivHeaderBgImg = ivHeaderBgImg;
    this.llAttention = llAttention;
    this.llDynamicNum = llDynamicNum;
    this.llFans = llFans;
    this.llGroup = llGroup;
    this.llInvitation = llInvitation;
    this.llObtain = llObtain;
    this.rvView = rvView;
    this.scrollView = scrollView;
    this.smView = smView;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvDescribe = tvDescribe;
    this.tvFansNum = tvFansNum;
    this.tvLabel = tvLabel;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPostNum = tvPostNum;
    this.tvSendMessage = tvSendMessage;
    this.tvUid = tvUid;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is attached to nothing, and no parent is available to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root rather than the
    // parent, and bind needs that root; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // Attaching happens here, by hand, only when asked, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only getting through
    // all 22 checks reaches the return.
    missingId: {
      // Lookups run in this order and stop at the first miss: if iv_header is found but
      // iv_header_bg_img is not, id holds iv_header_bg_img at the break and no later id is
      // searched.
      id = R.id.iv_header;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when the id is not among them.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_img;
      ImageView ivHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgImg == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_num;
      LinearLayout llDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicNum == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.ll_obtain;
      LinearLayout llObtain = ViewBindings.findChildViewById(rootView, id);
      if (llObtain == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sm_view;
      SmartRefreshLayout smView = ViewBindings.findChildViewById(rootView, id);
      if (smView == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_num;
      TextView tvPostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNum == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, for example
      // when bind is called on a different layout.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, ivHeader, ivHeaderBgImg,
          llAttention, llDynamicNum, llFans, llGroup, llInvitation, llObtain, rvView, scrollView,
          smView, tvAttention, tvAttentionNum, tvDescribe, tvFansNum, tvLabel, tvLikeNum,
          tvLocation, tvName, tvPostNum, tvSendMessage, tvUid);
    }
    // getResourceName turns the numeric id into its readable name in package:type/entry form, such
    // as one ending in id/tv_uid, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
