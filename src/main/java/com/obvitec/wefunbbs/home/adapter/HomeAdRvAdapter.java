/*
 * Renders a mixed feed of posts and ads, choosing each row's layout by its HomeAdBean item type.
 * Binding is handed to one model per type. Each model is created on the first row of its type and
 * reused for every later row of that type.
 */
package com.obvitec.wefunbbs.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;
import com.obvitec.wefunbbs.home.model.AdModel;
import com.obvitec.wefunbbs.home.model.DataModel;

import java.util.ArrayList;

/**
 * The home feed: post rows (layout_home_item, bound by DataModel) and ad rows (layout_ad_item,
 * bound by AdModel).
 */
public class HomeAdRvAdapter extends BaseMultiItemQuickAdapter<HomeAdBean, BaseViewHolder> {

    private DataModel dataModel;
    private AdModel adModel;

    public HomeAdRvAdapter(ArrayList<HomeAdBean> data) {
        super(data);
        addItemType(HomeAdBean.TYPE_DATA, R.layout.layout_home_item);
        addItemType(HomeAdBean.TYPE_AD, R.layout.layout_ad_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeAdBean item) {
        // Any type other than TYPE_AD goes to the post binder.
        if (helper.getItemViewType() == HomeAdBean.TYPE_AD) {
            // One AdModel binds every ad row, so it must take all of a row's state from helper and
            // item on each call.
            if (adModel == null) {
                adModel = new AdModel(getContext());
            }
            adModel.initView(helper, item);
        } else {
            // Like adModel, dataModel is built once and shared by every post row.
            if (dataModel == null) {
                dataModel = new DataModel(getContext());
            }
            dataModel.initView(helper, item);
        }
    }
}
