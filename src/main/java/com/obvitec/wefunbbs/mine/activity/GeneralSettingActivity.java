/*
 * Shows the app's total cache size and clears the cache when its row is tapped. The size is
 * recomputed after clearing so that the label shows the new value.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.data.CacheDataManager;
import com.gyf.immersionbar.ImmersionBar;

public class GeneralSettingActivity extends BaseActivity {

    private static final String TAG = "GeneralSettingActivity";

    @Override
    protected int initViewId() {
        return R.layout.activity_general_setting;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back); //返回
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);//标题
        RelativeLayout rlBg = findViewById(R.id.rl_toolbar_bg);
        rlBg.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText("通用设置");
        ivBack.setOnClickListener(v->{
            finish();
        });
        LinearLayout llClearCache = findViewById(R.id.ll_clear_cache);
        TextView tvCacheSize = findViewById(R.id.tv_cache_size);
        try {
            // If computing the size throws, the error is printed and the label keeps its layout
            // text.
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        llClearCache.setOnClickListener(v->{
            // The cache is cleared synchronously on the main thread before the size is read again.
            CacheDataManager.clearAllCache(this);
            // The click listener already runs on the UI thread, so runOnUiThread runs this block
            // immediately rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The size is read again after clearing, so the label shows what remains.
                        String totalCacheSize = CacheDataManager.getTotalCacheSize(GeneralSettingActivity.this);
                        tvCacheSize.setText(totalCacheSize);
                        ToastUtils.showToast(GeneralSettingActivity.this,"已清理缓存");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

}
