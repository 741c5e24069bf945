/*
 * Binds one image chat message into a recycler row that holds both a sender-side and a
 * receiver-side bubble. initView fills both halves and then sets every view's visibility, so only
 * one bubble or one withdrawal notice is shown. A revoked message hides both bubbles and shows a
 * one-line notice on the side chosen by isMine. mContext serves both the Glide loads and the
 * string resources.
 */
package com.obvitec.wefunbbs.message.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.MessageBean;
import com.obvitec.wefunbbs.utils.GlideUtils;

public class MessageImgModel {
    public Context mContext;
    private static final String TAG = "MessageVoiceModel";

    public MessageImgModel(Context context) {
        mContext = context;
    }


    /**
     * Every view id looked up below must exist in the row layout, because each result is used
     * without a null check.
     */
    public void initView(BaseViewHolder helper, MessageBean item) {
        RelativeLayout rlMine = helper.findView(R.id.rl_mine);
        ImageView ivMineHeader = helper.findView(R.id.iv_mine_header);
        ImageView ivMineImg = helper.findView(R.id.iv_mine_img);
        TextView tvMineName = helper.findView(R.id.tv_mine_name);

        RelativeLayout rlPeer = helper.findView(R.id.rl_peer);
        ImageView ivPeerHeader = helper.findView(R.id.iv_peer_header);
        ImageView ivPeerImg = helper.findView(R.id.iv_peer_img);
        TextView tvPeerName = helper.findView(R.id.tv_peer_name);


        // Both name views get the same text. Only the visible half matters, so filling both means
        // the code never has to track which side will be shown.
        tvMineName.setText(item.getName());
        tvPeerName.setText(item.getName());

        TextView tvMineWithdrawImg = helper.findView(R.id.tv_mine_withdraw_img);
        TextView tvPeerWithdrawImg = helper.findView(R.id.tv_peer_withdraw_img);
        // Placeholder, fallback (used when the model is null) and error all use the same failure
        // icon, so a missing or broken image URL still leaves an icon in the bubble.
        RequestOptions mVideoOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_failure_img)
                .fallback(R.mipmap.icon_failure_img)
                .error(R.mipmap.icon_failure_img);
        // The image is loaded into both bubbles before the branch below picks the visible one.
        // Rows are recycled, so each branch sets every visibility explicitly.
        Glide.with(mContext).load(item.getImg()).apply(mVideoOptions).into(ivMineImg);
        Glide.with(mContext).load(item.getImg()).apply(mVideoOptions).into(ivPeerImg);
        if (item.getRevoke()) {
            rlMine.setVisibility(View.GONE);
            rlPeer.setVisibility(View.GONE);
            // isMine is compared against the string "1". Any other value, including "0", takes the
            // peer branch, and a null isMine would throw here.
            if (item.getIsMine().equals("1")) {
                tvMineWithdrawImg.setVisibility(View.VISIBLE);
                tvPeerWithdrawImg.setVisibility(View.GONE);
                tvMineWithdrawImg.setText("你撤回一条消息");
            } else {
                // The peer notice takes the revoker's nickname from the attached V2TIMMessage
                // rather than item.getName(), and places it between two copies of the string_comma
                // resource.
                tvPeerWithdrawImg.setText(mContext.getString(R.string.string_comma) + item.getV2TIMMessage().getRevokerInfo().getNickName() + mContext.getString(R.string.string_comma) + "撤回一条消息");
                tvMineWithdrawImg.setVisibility(View.GONE);
                tvPeerWithdrawImg.setVisibility(View.VISIBLE);
            }
        } else {
            tvMineWithdrawImg.setVisibility(View.GONE);
            tvPeerWithdrawImg.setVisibility(View.GONE);
            if (item.getIsMine().equals("1")) {
                // The avatar is loaded only into the visible side's header view, with the corner
                // value 20 that the other message models also use.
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
