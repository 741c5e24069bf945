/*
 * Binds each CircleListBean into a category tab of a left-side list, showing its type_name. The
 * one row whose position in the data equals mCheckedPosition gets the selected colour and
 * background; every other row gets the unselected pair.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CircleListBean;

import java.util.List;

/**
 * 分类左侧列表adapter
 */
public class ClassifyLeftListAdapter extends BaseQuickAdapter<CircleListBean, BaseViewHolder> {

    public ClassifyLeftListAdapter(int layoutResId, @Nullable List<CircleListBean> data) {
        super(layoutResId, data);
    }

   /**
    * Index of the highlighted row, starting with the first row (0). The field is only read inside
    * convert, so a caller that changes it must also have the rows rebound, for example with a
    * notify call, before the new highlight shows.
    */
   public int mCheckedPosition = 0;
    //可以通过选中标记控制TextView的显示
    @Override
    protected void convert(BaseViewHolder helper, CircleListBean item) {
        TextView tv_text = helper.findView(R.id.tv_text);
        if (mCheckedPosition == getItemPosition(item)){
            tv_text.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
            tv_text.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_classfiy_true));

        }else {
            tv_text.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            tv_text.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_classfiy_false));
        }
        tv_text.setText(item.getType_name());

    }
}
