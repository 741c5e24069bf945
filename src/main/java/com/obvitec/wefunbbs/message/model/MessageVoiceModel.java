/*
 * Binds a voice chat message into a row that holds mine and peer voice bubbles plus a withdrawal
 * notice for each side. The duration from item.getVoicetime() is formatted by
 * TimeUtil.formatSecondsToTime and written into both bubbles. The revoke flag and isMine then
 * decide which single view is visible. The method only sets text, avatars and visibility; it
 * starts no playback.
 */
package com.obvitec.wefunbbs.message.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.MessageBean;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.TimeUtil;

public class MessageVoiceModel {
    public Context mContext;
    private static final String TAG = "MessageVoiceModel";

    public MessageVoiceModel(Context context) {
        mContext = context;
    }


    public void initView(BaseViewHolder helper, MessageBean item) {
        RelativeLayout rlMineVoice = helper.findView(R.id.rl_mine_voice);
        ImageView ivMineHeader = helper.findView(R.id.iv_mine_header);
        TextView tvMineName = helper.findView(R.id.tv_mine_name);
        TextView tvMineVoice = helper.findView(R.id.tv_mine_voice);

        RelativeLayout rlPeerVoice = helper.findView(R.id.rl_peer_voice);
        ImageView ivPeerHeader = helper.findView(R.id.iv_peer_header);
        TextView tvPeerName = helper.findView(R.id.tv_peer_name);
        TextView tvPeerVoice = helper.findView(R.id.tv_peer_voice);


        TextView tvMineWithdrawVoice = helper.findView(R.id.tv_mine_withdraw_voice);
        TextView tvPeerWithdrawVoice = helper.findView(R.id.tv_peer_withdraw_voice);
        tvMineName.setText(item.getName());
        tvPeerName.setText(item.getName());
        // The voice length is passed as seconds and turned into display text by TimeUtil. Both
        // sides receive it, so the visible one is correct whichever branch runs.
        tvMineVoice.setText(TimeUtil.formatSecondsToTime(item.getVoicetime()));
        tvPeerVoice.setText(TimeUtil.formatSecondsToTime(item.getVoicetime()));
        if (item.getRevoke()) {
            rlMineVoice.setVisibility(View.GONE);
            rlPeerVoice.setVisibility(View.GONE);
            // Revoked: both voice bubbles are hidden. The string "1" selects the local-user
            // notice, and anything else selects the peer notice.
            if (item.getIsMine().equals("1")) {
                tvMineWithdrawVoice.setText("你撤回一条消息");
                tvMineWithdrawVoice.setVisibility(View.VISIBLE);
                tvPeerWithdrawVoice.setVisibility(View.GONE);
            } else {
                // The peer notice reads the revoker's nickname from the V2TIMMessage, so
                // getV2TIMMessage() and its revoker info must be present for revoked peer
                // messages.
                tvPeerWithdrawVoice.setText(mContext.getString(R.string.string_comma) + item.getV2TIMMessage().getRevokerInfo().getNickName() + mContext.getString(R.string.string_comma) + "撤回一条消息");
                tvMineWithdrawVoice.setVisibility(View.GONE);
                tvPeerWithdrawVoice.setVisibility(View.VISIBLE);
            }
        } else {
            // Normal path: both notices are cleared first, because a recycled row may still be
            // showing one from a revoked message.
            tvMineWithdrawVoice.setVisibility(View.GONE);
            tvPeerWithdrawVoice.setVisibility(View.GONE);
            if (item.getIsMine().equals("1")) {
                // Only the visible side gets its avatar loaded, using the same corner value 20 as
                // the other message types.
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getHeader(), ivMineHeader, 20);
                rlMineVoice.setVisibility(View.VISIBLE);
                rlPeerVoice.setVisibility(View.GONE);
            } else {
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getHeader(), ivPeerHeader, 20);
                rlMineVoice.setVisibility(View.GONE);
                rlPeerVoice.setVisibility(View.VISIBLE);
            }
        }
    }

}
