/*
 * Declares an adapter for MineTitleBean rows whose convert binds nothing, so each row shows its
 * layout exactly as inflated from layoutResId.
 */
package com.obvitec.wefunbbs.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.mine.bean.MineTitleBean;

import java.util.List;

public class MineTitleAdapter extends BaseQuickAdapter<MineTitleBean, BaseViewHolder> {
    public MineTitleAdapter(int layoutResId, List<MineTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineTitleBean item) {
    }
}
