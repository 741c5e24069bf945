/*
 * Binds growth-value history rows. Each row gets a title chosen from the record's growth_type code
 * and the update time formatted by TimeUtil.toTime. It also shows the amount prefixed with "+", in
 * a colour picked from a ten-colour palette by the index set through setPosition.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignRecordBean;
import com.obvitec.wefunbbs.utils.IndexDrawableHelper;
import com.obvitec.wefunbbs.utils.TimeUtil;

import java.util.List;

public class GrowthValueSignRecordAdapter extends BaseQuickAdapter<GrowthValueSignRecordBean, BaseViewHolder> {

    /**
     * Palette index shared by all rows; rows already on screen keep their colour until they are
     * bound again.
     */
    private int mPosition = 0;

    public GrowthValueSignRecordAdapter(int layoutResId, List<GrowthValueSignRecordBean> data) {
        super(layoutResId, data);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GrowthValueSignRecordBean item) {
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvDate = helper.findView(R.id.tv_data);
        TextView tvNum = helper.findView(R.id.tv_num);

        String growth_type = item.getGrowth_type();

        int[] bgResIds = new int[]{
                R.color.color_bcc2d2,
                R.color.color_7c9652,
                R.color.color_eecb6b,
                R.color.color_57ade7,
                R.color.color_90c140,
                R.color.color_ffbf6b,
                R.color.color_a992f7,
                R.color.color_60cc90,
                R.color.color_a37b31,
                R.color.color_f0c76f
        };

        // The colour depends only on mPosition and never on the row, so every record in the list
        // gets the same number colour.
        int color = IndexDrawableHelper.createLayerColor(getContext(), bgResIds, mPosition);
        tvNum.setTextColor(color);
        // Codes "1" to "6" map to fixed titles; any other code sets no title in this bind.
        switch (growth_type) {
            case "1":
                tvTitle.setText("每日签到");
                break;

            case "2":
                tvTitle.setText("发布帖子");
                break;

            case "3":
                tvTitle.setText("发布评论");
                break;

            case "4":
                tvTitle.setText("浏览贴子");
                break;

            case "5":
                tvTitle.setText("帖子加精");
                break;

            case "6":
                tvTitle.setText("其他");
                break;
        }
        String toTime = TimeUtil.toTime(item.getGrowth_update_time());
        tvDate.setText(toTime);
        tvNum.setText("+" + item.getGrowth_num());

    }
}
