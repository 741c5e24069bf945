/*
 * Shows each LabelSelectBean in a layout chosen by the caller by writing its name into the
 * tv_label text view; no other state of the bean is read.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.LabelSelectBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelSelectBean, BaseViewHolder> {
    public LabelAdapter(int layoutResId, @Nullable List<LabelSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LabelSelectBean item) {

        TextView tvTitle = (TextView) helper.findView(R.id.tv_label);


        // Recycled rows need no reset step, because the text is overwritten each time a row is
        // bound.
        tvTitle.setText(item.getName());


    }
}
