/*
 * Binds each PostTopList into a one-line row that shows only its title in tv_title. No other field
 * of the item is read, and no click handling is set here.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.PostTopList;

import java.util.List;

public class CirclesContentTopAdapter extends  BaseQuickAdapter<PostTopList, BaseViewHolder> {

    public CirclesContentTopAdapter(int layoutResId, @Nullable List<PostTopList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostTopList item) {

        TextView textView = helper.findView(R.id.tv_title);
        textView.setText(item.getTitle());
    }
}
