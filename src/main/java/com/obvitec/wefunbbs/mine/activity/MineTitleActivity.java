/*
 * Shows a medal page: a transparent toolbar, the signed-in user's cached name and circle-cropped
 * avatar, and a list fed by MineTitleAdapter. The list holds five blank MineTitleBean entries
 * built locally, and no request is made.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.adapter.MineTitleAdapter;
import com.obvitec.wefunbbs.mine.bean.MineTitleBean;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MineTitleActivity extends BaseActivity {

    private RecyclerView rvView;


    @Override
    protected void initStatusBar() {
        // Only darkens the status-bar icons; unlike MineDynamicActivity, it sets no bar colour and
        // no window fitting.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        RelativeLayout rlBg = findViewById(R.id.rl_toolbar_bg);
        // A transparent toolbar background lets the page layout show behind the title and back
        // button.
        rlBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTitle.setText("我的勋章");
        ivBack.setOnClickListener(v -> {
            finish();
        });
        rvView = findViewById(R.id.rv_view);
        TextView tvName = findViewById(R.id.tv_name);
        ImageView ivHeader = findViewById(R.id.iv_header);
        tvName.setText(CacheManager.getUName());
        // One default header image covers all three cases, so an avatar that is loading, missing
        // or broken looks the same.
        RequestOptions options = new RequestOptions().circleCrop()
                // 设置占位图，图片加载完成前显示
                .placeholder(R.mipmap.icon_default_header)
                // 设置“回退”图，url为空的时候显示
                .fallback(R.mipmap.icon_default_header)
                // 设置错误图片，错误的时候显示
                .error(R.mipmap.icon_default_header);
        // The name and avatar URL come from CacheManager and not from a request, so they show
        // whatever is cached when the screen opens.
        Glide.with(this).load(CacheManager.getUserHeader()).apply(options).into(ivHeader);
    }

    @Override
    protected void initData() {

        // Five empty beans: the length of the list alone decides how many items MineTitleAdapter
        // draws.
        ArrayList<MineTitleBean> mineTitleBeans = new ArrayList<>();
        mineTitleBeans.add(new MineTitleBean());
        mineTitleBeans.add(new MineTitleBean());
        mineTitleBeans.add(new MineTitleBean());
        mineTitleBeans.add(new MineTitleBean());
        mineTitleBeans.add(new MineTitleBean());
        MineTitleAdapter mineTitleAdapter = new MineTitleAdapter(R.layout.layout_mine_title_view_item, mineTitleBeans);
        rvView.setAdapter(mineTitleAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }


    @Override
    protected int initViewId() {
        return R.layout.activity_mine_title;
    }

}
