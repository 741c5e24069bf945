/*
 * Binds each CirclesListBean into a child-circle row from the layout given to the constructor. The
 * head_url image goes through GlideUtils.loadLogoRoundCircleImage with the value 20, and the row
 * shows the circle's name and its hot value.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;
import com.obvitec.wefunbbs.utils.GlideUtils;

import java.util.List;

/**
 * 子圈子
 */
public class ChildCircleAdapter extends BaseQuickAdapter<CirclesListBean, BaseViewHolder> {

    public ChildCircleAdapter(int layoutResId, @Nullable List<CirclesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclesListBean item) {
        ImageView iv_img = helper.findView(R.id.iv_img);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_message = helper.findView(R.id.tv_message);

        GlideUtils.loadLogoRoundCircleImage(getContext(),item.getHead_url(),iv_img,20);

        tv_name.setText(item.getName());
        // The hot value is joined in front of the 热度 label with no space, so a hot of 120 reads
        // "120热度".
        tv_message.setText(item.getHot()+"热度");
    }
}
