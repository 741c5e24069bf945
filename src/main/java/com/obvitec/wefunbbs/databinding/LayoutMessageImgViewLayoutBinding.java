/*
 * Binds a message layout holding two parallel groups of views, Mine and Peer, each with a header
 * image, a content image, a name text and a withdraw-img text, plus the RelativeLayouts rlMine and
 * rlPeer. The inflate overloads build the layout and pass its root to bind. bind looks up ten
 * children in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first id not found. Every bound instance holds both
 * groups, each field pointing into the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.wefunbbs.R;

public final class LayoutMessageImgViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivMineImg;

  @NonNull
  public final ImageView ivPeerHeader;

  @NonNull
  public final ImageView ivPeerImg;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlPeer;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineWithdrawImg;

  @NonNull
  public final TextView tvPeerName;

  @NonNull
  public final TextView tvPeerWithdrawImg;

  /**
   * Private and called only from bind; Mine and Peer parameters sit side by side with identical
   * types, so the argument order in bind's new call is what keeps each side's views in the
   * matching fields.
   */
  private LayoutMessageImgViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineHeader, @NonNull ImageView ivMineImg,
      @NonNull ImageView ivPeerHeader, @NonNull ImageView ivPeerImg,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlPeer,
      @NonNull TextView tvMineName, @NonNull TextView tvMineWithdrawImg,
      @NonNull TextView tvPeerName, @NonNull TextView tvPeerWithdrawImg) {
    this.rootView = rootView;
    this.ivMineHeader = ivMineHeader;
    this.ivMineImg = ivMineImg;
    this.ivPeerHeader = ivPeerHeader;
    this.ivPeerImg = ivPeerImg;
    this.rlMine = rlMine;
    this.rlPeer = rlPeer;
    this.tvMineName = tvMineName;
    this.tvMineWithdrawImg = tvMineWithdrawImg;
    this.tvPeerName = tvPeerName;
    this.tvPeerWithdrawImg = tvPeerWithdrawImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageImgViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageImgViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root itself is bound; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_img_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageImgViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Mine lookups come before Peer lookups, so if iv_mine_header and iv_peer_header are both
      // absent, the message names iv_mine_header.
      id = R.id.iv_mine_header;
      ImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.iv_mine_img;
      ImageView ivMineImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineImg == null) {
        break missingId;
      }

      id = R.id.iv_peer_header;
      ImageView ivPeerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerHeader == null) {
        break missingId;
      }

      id = R.id.iv_peer_img;
      ImageView ivPeerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerImg == null) {
        break missingId;
      }

      // Unlike the root, rlMine and rlPeer are children and are found by id; a layout that drops
      // either one fails binding at this point.
      id = R.id.rl_mine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_peer;
      RelativeLayout rlPeer = ViewBindings.findChildViewById(rootView, id);
      if (rlPeer == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_withdraw_img;
      TextView tvMineWithdrawImg = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWithdrawImg == null) {
        break missingId;
      }

      id = R.id.tv_peer_name;
      TextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tv_peer_withdraw_img;
      TextView tvPeerWithdrawImg = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerWithdrawImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is cast to LinearLayout
      // here, so a different root type throws ClassCastException.
      return new LayoutMessageImgViewLayoutBinding((LinearLayout) rootView, ivMineHeader, ivMineImg,
          ivPeerHeader, ivPeerImg, rlMine, rlPeer, tvMineName, tvMineWithdrawImg, tvPeerName,
          tvPeerWithdrawImg);
    }
    // Turns the failing id into its resource name, in package:id/entry form, for the exception
    // message; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
