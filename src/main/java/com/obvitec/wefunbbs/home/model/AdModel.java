/*
 * Binds a feed row that hosts a native express ad. It copies the ad's bound title and description
 * into two text views, moves the ad's own view into the fl_ad container, and then asks it to
 * render. The ad view belongs to the HomeAdBean and may still be attached to another row's
 * container, so initView detaches it before adding it here.
 */
package com.obvitec.wefunbbs.home.model;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;

public class AdModel {
    private static final String TAG = "AdModel";
    public Context mContext;


    public AdModel(Context mContext) {
        this.mContext = mContext;
    }


    public void initView(BaseViewHolder helper, HomeAdBean item) {
        RelativeLayout contentLayout = helper.findView(R.id.rl_content);
        FrameLayout adLayout = helper.findView(R.id.fl_ad);
        TextView tvAdName = helper.findView(R.id.tv_name);
        TextView tvContent = helper.findView(R.id.tv_title);
        tvAdName.setText(item.getNativeExpressADView().getBoundData().getTitle());
        tvContent.setText(item.getNativeExpressADView().getBoundData().getDesc());

        Log.d(TAG, "initView1: "+adLayout.getChildCount());
        // 广告视图已在当前容器中，无需重复添加
        if (adLayout.getChildCount() > 0 && adLayout.getChildAt(0) == item.getNativeExpressADView()) {
            return;
        }
        if (adLayout.getChildCount() > 0) {
            adLayout.removeAllViews();
        }
        Log.d(TAG, "initView2: "+adLayout.getChildCount());
        // A View can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException, so it is first removed from its old container.
        if (item.getNativeExpressADView().getParent() != null) {
            ViewGroup mView = (ViewGroup) item.getNativeExpressADView().getParent();
            mView.removeView(item.getNativeExpressADView());
        }
        Log.d(TAG, "initView3: "+adLayout.getChildCount());
        if (item.getNativeExpressADView().getParent() == null)
            adLayout.addView(item.getNativeExpressADView());
        else {
            // This branch runs only if the removal left the ad view attached; the content layout
            // is then collapsed to 0 by 0 so the row takes no space.
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height=0;
            params.width=0;
            contentLayout.setLayoutParams(params);
        }
        // 开始渲染广告
        item.getNativeExpressADView().render();
        Log.d(TAG, "initView4: "+adLayout.getChildCount());



    }


}
