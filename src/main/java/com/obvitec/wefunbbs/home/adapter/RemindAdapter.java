/*
 * Fills each row of a layout chosen by the caller from an AboutMeListBean: Glide loads the head
 * image URL into iv_header, cropped to a circle, and the name is written into tv_name.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RemindAdapter extends BaseQuickAdapter<AboutMeListBean, BaseViewHolder> {
    public RemindAdapter(int layoutResId, @Nullable List<AboutMeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AboutMeListBean item) {
        ImageView ivHeader = (ImageView) helper.findView(R.id.iv_header);
        TextView tvName = (TextView) helper.findView(R.id.tv_name);


        // One default header icon covers three cases: it shows while loading, when getHead_url()
        // returns null, and when the load fails. A recycled row therefore shows the icon instead
        // of the previous row's picture.
        RequestOptions myOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.icon_default_header).fallback(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header);
        Glide.with(getContext())
                .load(item.getHead_url())
                .apply(myOptions)
                .into(ivHeader);

        tvName.setText(item.getName());
    }
}
