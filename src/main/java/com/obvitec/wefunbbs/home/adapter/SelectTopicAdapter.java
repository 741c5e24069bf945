/*
 * Renders topic items from LabelBean data: the name goes into tv_title, and the bean's selected
 * flag sets the text view's selected state, the ll_view background drawable and the text color.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.LabelBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SelectTopicAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public SelectTopicAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LabelBean item) {
        TextView tvTitle = (TextView) helper.findView(R.id.tv_title);
        LinearLayout llView = (LinearLayout) helper.findView(R.id.ll_view);


        tvTitle.setText(item.getName());
        tvTitle.setSelected(item.isSelected());
        // Each branch sets both the background and the text color, because rows are recycled: a
        // row first bound as selected and then reused for an unselected item would otherwise keep
        // the selected look.
        if (item.isSelected()){
            llView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_40aef8_12));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
            llView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_solid_f4f4f4_12));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
