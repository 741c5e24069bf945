/*
 * Settings hub that sends each row to its sub-screen: account and safety, general settings, help
 * and feedback, and about. The boolean "isUpdate" extra shows the tips view and is also passed on
 * to AboutActivity. No data is loaded, and initData is empty.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.activity.GetVerificationCodeActivity;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.gyf.immersionbar.ImmersionBar;

public class SettingsActivity extends BaseActivity {


    @Override
    protected int initViewId() {
        return R.layout.activity_settings;
    }


    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        // The toolbar background uses the same colour set for the status bar in initStatusBar.
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.color_F8F8F8));
        tvTitle.setText("设置");
        ivBack.setOnClickListener(v -> finish());


        LinearLayout llAccountAndSafety = findViewById(R.id.ll_account_and_safety);

        LinearLayout llPriviteSetting = findViewById(R.id.ll_privite_setting);

        LinearLayout llGeneralSetting = findViewById(R.id.ll_general_setting);

        LinearLayout llHelpAndFeedback = findViewById(R.id.ll_help_and_feedback);

        LinearLayout llAbout = findViewById(R.id.ll_about);

        View viewTips = findViewById(R.id.view_tips);


        // Defaults to false when the caller leaves out the extra, which hides the tips view.
        boolean isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        if (isUpdate) {
            viewTips.setVisibility(View.VISIBLE);
        } else {
            viewTips.setVisibility(View.GONE);
        }


        llAccountAndSafety.setOnClickListener(v -> {
            // With no cached token, the row leads to GetVerificationCodeActivity instead of the
            // account and safety screen.
            if (CacheManager.getToken() == null) {
                startActivity(new Intent(this, GetVerificationCodeActivity.class));
            } else {
                Intent intent=new Intent(this,AccountAndSafetyActivity.class);
                startActivity(intent);
            }

        });

        llPriviteSetting.setOnClickListener(v -> {
        });


        llGeneralSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this, GeneralSettingActivity.class);
            startActivity(intent);
        });

        llHelpAndFeedback.setOnClickListener(v -> {
            Intent intent = new Intent(this, HelpAndFeedback.class);
            startActivity(intent);
        });


        llAbout.setOnClickListener(v -> {
            Intent intent = new Intent(this, AboutActivity.class);
            // Passes the same flag on, so AboutActivity receives the update state this screen was
            // opened with.
            intent.putExtra("isUpdate", isUpdate);
            startActivity(intent);
        });


    }

    @Override
    protected void initData() {

    }
}
