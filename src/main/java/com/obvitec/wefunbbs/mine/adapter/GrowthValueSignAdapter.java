/*
 * Binds daily sign-in rows by copying value, date and day from each GrowthValueSignListBean into
 * three text views, with no formatting and no state.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBean;

import java.util.List;

public class GrowthValueSignAdapter extends BaseQuickAdapter<GrowthValueSignListBean, BaseViewHolder> {
    public GrowthValueSignAdapter(int layoutResId, List<GrowthValueSignListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GrowthValueSignListBean item) {

        TextView tvValue = helper.findView(R.id.tv_value);
        TextView tvDate = helper.findView(R.id.tv_date);
        TextView tvDay = helper.findView(R.id.tv_day);

        // Values are shown as returned, without the "+" prefix or the "第…天" wrapping that
        // GrowthValueSignAdapters adds.
        tvValue.setText(item.getValue());
        tvDate.setText(item.getDate());
        tvDay.setText(item.getDay());

    }
}
