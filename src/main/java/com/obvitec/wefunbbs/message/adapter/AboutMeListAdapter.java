/*
 * Binds each AboutMeListBean row according to the list type set through setType. That type is
 * shared by the whole list rather than read from each row. Follower rows show the to_uname user
 * and a follow-back button styled by attention_status. Every other type shows the row's name with
 * a fixed message and hides the button.
 */
package com.obvitec.wefunbbs.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.utils.GlideUtils;

import java.util.List;

/**
 * Rows of AboutMeActivity: who followed ("1"), liked ("2"), commented on ("3") or mentioned ("4")
 * me, with the unread dot for rows whose is_look is "2". Follower rows show whether I follow back.
 */
public class AboutMeListAdapter extends BaseQuickAdapter<AboutMeListBean, BaseViewHolder> {

    /**
     * Set this before rows bind. While it is null, every row falls through to the mention message.
     */
    private String mType;

    public AboutMeListAdapter(int layoutResId, List<AboutMeListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Does not refresh rows already bound, so call it before the data is set or notify afterwards.
     */
    public void setType(String type) {
        mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AboutMeListBean item) {
        ImageView ivImg = helper.findView(R.id.iv_img);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvMessage = helper.findView(R.id.tv_message);
        TextView tvFollow = helper.findView(R.id.tv_follow);
        GlideUtils.loadHeaderRoundCircleImage(getContext(), item.getHead_url(), ivImg, 20);
        // The dot is set visible or gone on every bind, because a recycled row keeps the previous
        // row's visibility.
        helper.findView(R.id.view_tips).setVisibility("2".equals(item.getIs_look()) ? View.VISIBLE : View.GONE);
        if ("1".equals(mType)) {
            // The follower is to_uid / to_uname on these rows.
            tvName.setText(item.getTo_uname());
            tvMessage.setText("关注了你");
            // Shown here because the non-follower branch hides it and rows are recycled.
            tvFollow.setVisibility(View.VISIBLE);
            // Only "1" gives the mutual-follow style. Any other value, null included, shows the
            // follow-back style.
            if ("1".equals(item.getAttention_status())) {
                tvFollow.setBackgroundResource(R.drawable.bg_stroke_999999_12);
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tvFollow.setText("互相关注");
            } else {
                tvFollow.setBackgroundResource(R.drawable.bg_stroke_40aef8_12);
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                tvFollow.setText("回关");
            }
            // Returns early so the name and message set below do not overwrite the follower row.
            return;
        }
        tvName.setText(item.getName());
        tvFollow.setVisibility(View.GONE);
        if ("2".equals(mType)) {
            tvMessage.setText("赞了你的内容");
        } else if ("3".equals(mType)) {
            tvMessage.setText("评论了你的内容");
        } else {
            tvMessage.setText("在帖子中提到了你");
        }
    }
}
