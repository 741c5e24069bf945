/*
 * Binds each CirclesListBean into a circle-list row: a circle-cropped avatar with a placeholder
 * for loading, null and error, the name, a 热度 line, and a join button. The button's text and
 * background follow the item's ug_status.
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
import com.obvitec.wefunbbs.utils.NumUtils;

import java.util.List;

public class CirclesListAdapter extends BaseQuickAdapter<CirclesListBean, BaseViewHolder> {

    public CirclesListAdapter(int layoutResId, @Nullable List<CirclesListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CirclesListBean item) {
        ImageView iv_img = helper.findView(R.id.iv_img);
        TextView tv_add = helper.findView(R.id.tv_add);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_message = helper.findView(R.id.tv_message);

        tv_name.setText(item.getName());
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_placeholder_img)
                .fallback(R.mipmap.icon_placeholder_img)
                .error(R.mipmap.icon_placeholder_img);
        Glide.with(getContext()).load(item.getHead_url()).apply(options).into(iv_img);

        // The hot value is formatted by NumUtils.formatNumber and placed after the "热度 " label and
        // its single space.
        tv_message.setText("热度 "+ NumUtils.formatNumber(item.getHot()));
        // Only the exact string "1" counts as joined and shows 已加入 with the joined background;
        // null or any other value shows 加入. The null test comes first so equals is never called on
        // null. Both branches set both text and background, so a recycled row does not keep the
        // previous item's look.
        if (item.getUg_status()!=null&& item.getUg_status().equals("1")){

            tv_add.setBackground(getContext().getDrawable(R.drawable.bg_solid_cccccc_26));
            tv_add.setText("已加入");
        }else {
            tv_add.setBackground(getContext().getDrawable(R.drawable.bg_solid_40aef8_26));
            tv_add.setText("加入");
        }
    }
}
