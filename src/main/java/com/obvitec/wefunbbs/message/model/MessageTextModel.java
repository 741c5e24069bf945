/*
 * Binds a text chat message into a row that holds a sender-side layout, a receiver-side layout and
 * two withdrawal notices. initView writes the name and message text into both sides, then shows
 * exactly one of the four views depending on the revoke flag and isMine. Unlike the image and
 * voice models, the peer withdrawal notice here uses item.getName() rather than the revoker's
 * nickname.
 */
package com.obvitec.wefunbbs.message.model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.MessageBean;
import com.obvitec.wefunbbs.utils.GlideUtils;

public class MessageTextModel {
    public Context mContext;
    private static final String TAG = "MessageTextModel";

    public MessageTextModel(Context context) {
        mContext = context;
    }


    public void initView(BaseViewHolder helper, MessageBean item) {
        // Logs every bind with the sender name, so it fires repeatedly while the list scrolls.
        Log.d(TAG, "initView: " + item.getName());
        RelativeLayout rlMine = helper.findView(R.id.rl_mine);
        ImageView ivMineHeader = helper.findView(R.id.iv_mine_header);
        TextView tvMineName = helper.findView(R.id.tv_mine_name);
        TextView tvMineMessage = helper.findView(R.id.tv_mine_message);

        RelativeLayout rlPeer = helper.findView(R.id.rl_peer);
        ImageView ivPeerHeader = helper.findView(R.id.iv_peer_header);
        TextView tvPeerName = helper.findView(R.id.tv_peer_name);
        TextView tvPeerMessage = helper.findView(R.id.tv_peer_message);

        TextView tvMineWithdrawText = helper.findView(R.id.tv_mine_withdraw_text);
        TextView tvPeerWithdrawText = helper.findView(R.id.tv_peer_withdraw_text);

        tvMineName.setText(item.getName());
        tvPeerName.setText(item.getName());
        // Both bubbles are overwritten on every bind, so a recycled row never shows a previous
        // message's text on either side.
        tvMineMessage.setText(item.getMessage());
        tvPeerMessage.setText(item.getMessage());
        if (item.getRevoke()) {
            rlMine.setVisibility(View.GONE);
            rlPeer.setVisibility(View.GONE);
            // Only the exact string "1" counts as the local user's message. Every other value
            // shows the peer-side notice.
            if (item.getIsMine().equals("1")) {
                tvMineWithdrawText.setText("你撤回一条消息");
                tvMineWithdrawText.setVisibility(View.VISIBLE);
                tvPeerWithdrawText.setVisibility(View.GONE);
            } else {
                // The notice text is the sender name between two string_comma resources, followed
                // by the withdrawal phrase.
                tvPeerWithdrawText.setText(mContext.getString(R.string.string_comma) + item.getName() + mContext.getString(R.string.string_comma) + "撤回一条消息");
                tvMineWithdrawText.setVisibility(View.GONE);
                tvPeerWithdrawText.setVisibility(View.VISIBLE);
            }
        } else {
            // Normal message: both notices are hidden, because the row may be recycled from a
            // revoked one. The avatar is then loaded into the visible side only, and that side's
            // bubble is shown.
            tvMineWithdrawText.setVisibility(View.GONE);
            tvPeerWithdrawText.setVisibility(View.GONE);
            if (item.getIsMine().equals("1")) {
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getHeader(), ivMineHeader, 20);
                rlMine.setVisibility(View.VISIBLE);
                rlPeer.setVisibility(View.GONE);
            } else {
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getHeader(), ivPeerHeader, 20);
                rlMine.setVisibility(View.GONE);
                rlPeer.setVisibility(View.VISIBLE);
            }
        }
    }

}
