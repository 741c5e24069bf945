/*
 * Binds the text message layout, a LinearLayout root holding ten required child views in two
 * parallel sets. Each set, one named with mine and one with peer, has a header ImageView, a
 * RelativeLayout, and three TextViews. The inflate methods inflate the layout and hand the root to
 * bind. bind resolves every child by ID and returns a binding only when all ten exist, so callers
 * can use any field without null checks.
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

public final class LayoutMessageTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivPeerHeader;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RelativeLayout rlPeer;

  @NonNull
  public final TextView tvMineMessage;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineWithdrawText;

  @NonNull
  public final TextView tvPeerMessage;

  @NonNull
  public final TextView tvPeerName;

  @NonNull
  public final TextView tvPeerWithdrawText;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind: six
   * parameters are TextViews, and swapping two of them would still compile but wire the wrong
   * views.
   */
  private LayoutMessageTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineHeader, @NonNull ImageView ivPeerHeader,
      @NonNull RelativeLayout rlMine, @NonNull RelativeLayout rlPeer,
      @NonNull TextView tvMineMessage, @NonNull TextView tvMineName,
      @NonNull TextView tvMineWithdrawText, @NonNull TextView tvPeerMessage,
      @NonNull TextView tvPeerName, @NonNull TextView tvPeerWithdrawText) {
    this.rootView = rootView;
    this.ivMineHeader = ivMineHeader;
    this.ivPeerHeader = ivPeerHeader;
    this.rlMine = rlMine;
    this.rlPeer = rlPeer;
    this.tvMineMessage = tvMineMessage;
    this.tvMineName = tvMineName;
    this.tvMineWithdrawText = tvMineWithdrawText;
    this.tvPeerMessage = tvPeerMessage;
    this.tvPeerName = tvPeerName;
    this.tvPeerWithdrawText = tvPeerWithdrawText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout parameters be resolved
    // against it without adding the view. Attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_message_text_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTextViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Lookups run in the order written, and each one records its ID before searching. If
    // iv_mine_header through tv_mine_message are found but tv_mine_name is not, the sixth check
    // breaks, the last four IDs are skipped, and id still holds R.id.tv_mine_name. Assigning a
    // found view that is not of the declared widget type throws ClassCastException rather than
    // breaking.
    missingId: {
      id = R.id.iv_mine_header;
      ImageView ivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHeader == null) {
        break missingId;
      }

      id = R.id.iv_peer_header;
      ImageView ivPeerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPeerHeader == null) {
        break missingId;
      }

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

      id = R.id.tv_mine_message;
      TextView tvMineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_withdraw_text;
      TextView tvMineWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWithdrawText == null) {
        break missingId;
      }

      id = R.id.tv_peer_message;
      TextView tvPeerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerMessage == null) {
        break missingId;
      }

      id = R.id.tv_peer_name;
      TextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tv_peer_withdraw_text;
      TextView tvPeerWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerWithdrawText == null) {
        break missingId;
      }

      // Reached only after all ten checks pass. The root must itself be a LinearLayout or this
      // cast throws.
      return new LayoutMessageTextViewLayoutBinding((LinearLayout) rootView, ivMineHeader,
          ivPeerHeader, rlMine, rlPeer, tvMineMessage, tvMineName, tvMineWithdrawText,
          tvPeerMessage, tvPeerName, tvPeerWithdrawText);
    }
    // Runs only after a break, so id names the first view that was not found, in the lookup order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
