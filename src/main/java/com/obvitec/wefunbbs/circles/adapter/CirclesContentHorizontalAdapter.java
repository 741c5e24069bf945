/*
 * Binds each CirclesListBean into a horizontal-list cell showing the circle's name and its
 * head_url image, circle-cropped by Glide.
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
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;

import java.util.List;

public class CirclesContentHorizontalAdapter extends  BaseQuickAdapter<CirclesListBean, BaseViewHolder> {

    public CirclesContentHorizontalAdapter(int layoutResId, @Nullable List<CirclesListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CirclesListBean item) {
        ImageView iv_img = helper.findView(R.id.iv_img);
        TextView tv_name = helper.findView(R.id.tv_name);
        // The same placeholder image stands in while the image loads, when head_url is null
        // (fallback) and when the load fails (error). In each of those cases the cell shows that
        // image rather than nothing.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_placeholder_img)
                .fallback(R.mipmap.icon_placeholder_img)
                .error(R.mipmap.icon_placeholder_img);
        Glide.with(getContext()).load(item.getHead_url()).apply(options).into(iv_img);

        tv_name.setText(item.getName());
    }
}
