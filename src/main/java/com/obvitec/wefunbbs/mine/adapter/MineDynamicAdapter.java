/*
 * Binds user rows for three list kinds chosen by setType: "关注", "粉丝" and any other value. Each
 * kind reads the displayed name from a different field. Where the follow button depends on
 * attention_status, "1" gives the grey "已关注" look and anything else, including null, gives the
 * blue "+ 关注" look. The bio falls back to a placeholder sentence.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.data.CacheManager;

import java.util.List;

public class MineDynamicAdapter extends BaseQuickAdapter<AboutMeListBean, BaseViewHolder> {
    public MineDynamicAdapter(int layoutResId, List<AboutMeListBean> data) {
        super(layoutResId, data);
    }

    /**
     * List kind; it is read with equals on every bind, so it must be set before the first row is
     * bound.
     */
    private String mType;

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AboutMeListBean item) {
        ImageView ivHeader = helper.findView(R.id.iv_img);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvFollow = helper.findView(R.id.tv_follow);
        TextView tvDesc = helper.findView(R.id.tv_message);
        GlideUtils.loadHeaderRoundCircleImage(getContext(), item.getHead_url(), ivHeader, 20);

        // In the "关注" list every row is shown as already followed, regardless of attention_status,
        // and the name comes from by_uname.
        if (mType.equals("关注")) {
            tvName.setText(item.getBy_uname());
            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvFollow.setText("已关注");
        } else if (mType.equals("粉丝")) {
            if (item.getAttention_status() != null && item.getAttention_status().equals("1")) {
                tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tvFollow.setText("已关注");
            } else {
                tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                tvFollow.setText("+ 关注");
            }
            // Rows of this kind take the name from to_uname, not by_uname.
            tvName.setText(item.getTo_uname());
        } else {
            // A row for the logged-in user, matched by u_id against the cached uid, hides the
            // button. A null on either side counts as no match, so the button is shown.
            if (item.getU_id() != null && CacheManager.getUid() != null && item.getU_id().equals(CacheManager.getUid())) {
                tvFollow.setVisibility(View.GONE);
            } else {
                tvFollow.setVisibility(View.VISIBLE);
                if (item.getAttention_status() != null && item.getAttention_status().equals("1")) {
                    tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                    tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    tvFollow.setText("已关注");
                } else {
                    tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                    tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                    tvFollow.setText("+ 关注");
                }
            }
            tvName.setText(item.getName());
        }
        // An empty bio string is shown as empty; only null gets the placeholder.
        if (item.getE_bio() != null) {
            tvDesc.setText(item.getE_bio());
        } else {
            tvDesc.setText("这个人很懒什么都没有写");
        }
    }
}
