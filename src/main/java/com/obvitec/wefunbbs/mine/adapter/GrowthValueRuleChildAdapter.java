/*
 * Binds one rule entry of a growth-value group, writing its title and description into the row's
 * two text views; GrowthValueRuleAdapter creates one of these per group for the nested list.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;

import java.util.List;

public class GrowthValueRuleChildAdapter extends BaseQuickAdapter<GrowthValueRuleBean.GrowthTypeDTO.ListDTO, BaseViewHolder> {

    private static final String TAG = "GrowthValueRuleChildAda";

    public GrowthValueRuleChildAdapter(int layoutResId, List<GrowthValueRuleBean.GrowthTypeDTO.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GrowthValueRuleBean.GrowthTypeDTO.ListDTO data) {

        TextView tvTitle = baseViewHolder.findView(R.id.tv_title);
        TextView tvDesc = baseViewHolder.findView(R.id.tv_desc);

        // Each bind overwrites both texts, so recycled rows keep nothing from a previous entry.
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDesc());
    }

}
