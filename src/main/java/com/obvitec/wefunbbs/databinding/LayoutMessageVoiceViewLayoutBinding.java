/*
 * Binds the voice message layout, a LinearLayout root with twelve required child views in two
 * parallel sets named with mine and peer. Each set has a header ImageView, a LinearLayout, a
 * RelativeLayout, and three TextViews. Inflation goes through the two inflate methods, which
 * differ only in whether a parent is supplied, and both return bind's result. bind searches for
 * each child by ID in sequence and fails fast on the first missing one. A returned binding
 * therefore always has all twelve fields set.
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

public final class LayoutMessageVoiceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineHeader;

  @NonNull
  public final ImageView ivPeerHeader;

  @NonNull
  public final LinearLayout llMineVoice;

  @NonNull
  public final LinearLayout llPeerVoice;

  @NonNull
  public final RelativeLayout rlMineVoice;

  @NonNull
  public final RelativeLayout rlPeerVoice;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineVoice;

  @NonNull
  public final TextView tvMineWithdrawVoice;

  @NonNull
  public final TextView tvPeerName;

  @NonNull
  public final TextView tvPeerVoice;

  @NonNull
  public final TextView tvPeerWithdrawVoice;

  /**
   * Private and called only from bind, once every lookup has succeeded. The parameters run as two
   * ImageViews, two LinearLayouts, two RelativeLayouts, then six TextViews, so the order in bind's
   * call is the only thing keeping the TextViews on the right fields.
   */
  private LayoutMessageVoiceViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineHeader, @NonNull ImageView ivPeerHeader,
      @NonNull LinearLayout llMineVoice, @NonNull LinearLayout llPeerVoice,
      @NonNull RelativeLayout rlMineVoice, @NonNull RelativeLayout rlPeerVoice,
      @NonNull TextView tvMineName, @NonNull TextView tvMineVoice,
      @NonNull TextView tvMineWithdrawVoice, @NonNull TextView tvPeerName,
      @NonNull TextView tvPeerVoice, @NonNull TextView tvPeerWithdrawVoice) {
    this.rootView = rootView;
    this.ivMineHeader = ivMineHeader;
    this.ivPeerHeader = ivPeerHeader;
    this.llMineVoice = llMineVoice;
    this.llPeerVoice = llPeerVoice;
    this.rlMineVoice = rlMineVoice;
    this.rlPeerVoice = rlPeerVoice;
    this.tvMineName = tvMineName;
    this.tvMineVoice = tvMineVoice;
    this.tvMineWithdrawVoice = tvMineWithdrawVoice;
    this.tvPeerName = tvPeerName;
    this.tvPeerVoice = tvPeerVoice;
    this.tvPeerWithdrawVoice = tvPeerWithdrawVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageVoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout
    // parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageVoiceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters, since attachToRoot is false.
    // Adding to the parent is done separately so the same bind call works in both cases.
    View root = inflater.inflate(R.layout.layout_message_voice_view_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageVoiceViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // id is overwritten before each search, so at a break it holds the ID that failed. For
    // example, if the first eight views are found but tv_mine_withdraw_voice is not, the ninth
    // check breaks, tv_peer_name and the two views after it are never searched, and the exception
    // names tv_mine_withdraw_voice. A found view whose class does not match the declared type
    // throws ClassCastException on assignment instead.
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

      id = R.id.ll_mine_voice;
      LinearLayout llMineVoice = ViewBindings.findChildViewById(rootView, id);
      if (llMineVoice == null) {
        break missingId;
      }

      id = R.id.ll_peer_voice;
      LinearLayout llPeerVoice = ViewBindings.findChildViewById(rootView, id);
      if (llPeerVoice == null) {
        break missingId;
      }

      id = R.id.rl_mine_voice;
      RelativeLayout rlMineVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlMineVoice == null) {
        break missingId;
      }

      id = R.id.rl_peer_voice;
      RelativeLayout rlPeerVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPeerVoice == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_voice;
      TextView tvMineVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVoice == null) {
        break missingId;
      }

      id = R.id.tv_mine_withdraw_voice;
      TextView tvMineWithdrawVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMineWithdrawVoice == null) {
        break missingId;
      }

      id = R.id.tv_peer_name;
      TextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tv_peer_voice;
      TextView tvPeerVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerVoice == null) {
        break missingId;
      }

      id = R.id.tv_peer_withdraw_voice;
      TextView tvPeerWithdrawVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerWithdrawVoice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root itself is cast to LinearLayout,
      // which throws if the layout's root has another type.
      return new LayoutMessageVoiceViewLayoutBinding((LinearLayout) rootView, ivMineHeader,
          ivPeerHeader, llMineVoice, llPeerVoice, rlMineVoice, rlPeerVoice, tvMineName, tvMineVoice,
          tvMineWithdrawVoice, tvPeerName, tvPeerVoice, tvPeerWithdrawVoice);
    }
    // Converts the failing ID to its resource name so the exception text identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
