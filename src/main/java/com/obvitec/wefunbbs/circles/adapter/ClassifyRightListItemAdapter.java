/*
 * Binds each GroupDataDTO into a row of the nested list built by ClassifyRightListAdapter. The row
 * shows the group name, its hot value formatted by NumUtils followed by 热度, and its head_url
 * image.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CircleListBean;
import com.obvitec.wefunbbs.utils.NumUtils;

import java.util.List;

/**
 * 分类right子item
 */
public class ClassifyRightListItemAdapter extends BaseQuickAdapter<CircleListBean.GroupDataDTO, BaseViewHolder> {

    public ClassifyRightListItemAdapter(int layoutResId, @Nullable List<CircleListBean.GroupDataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListBean.GroupDataDTO item) {
        TextView tv_title= helper.findView(R.id.tv_title);
        TextView tv_heat= helper.findView(R.id.tv_heat);
        ImageView iv_img=helper.findView(R.id.iv_img);

        tv_title.setText(item.getName());
        tv_heat.setText(NumUtils.formatNumber(item.getHot())+"热度");
        // No circleCrop is applied here, so the image keeps its own shape. The placeholder stands
        // in while loading, for a null URL and on a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_placeholder_img)
                .fallback(R.mipmap.icon_placeholder_img)
                .error(R.mipmap.icon_placeholder_img);
        Glide.with(getContext()).load(item.getHead_url()).apply(options).into(iv_img);



    }
}
