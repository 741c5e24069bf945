/*
 * Security settings screen that shows the cached uid and phone number. It offers either a
 * set-password entry or a change-password entry, chosen by the "isPassword" intent extra. Nothing
 * is loaded from the network, and initData is empty.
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
import com.obvitec.wefunbbs.home.activity.OneSettingPassword;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.view.popview.ForgetPasswordPop;
import com.gyf.immersionbar.ImmersionBar;

public class SafetySettingActivity extends BaseActivity {


    @Override
    protected int initViewId() {
        return R.layout.activity_safety_setting;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true).statusBarDarkFont(true)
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
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText("安全设置");
        ivBack.setOnClickListener(v -> finish());

        TextView tvUid = findViewById(R.id.tv_uid);
        TextView tvPhone = findViewById(R.id.tv_phone);
        LinearLayout llUpdataPwd = findViewById(R.id.ll_updata_password);
        LinearLayout llSetPwd = findViewById(R.id.ll_set_password);
        tvUid.setText(CacheManager.getuUid());
        tvPhone.setText(CacheManager.getPhone());
        // Only the exact string "true" shows the change-password row; any other value shows the
        // set-password row. The caller has to supply this extra, because equals is called on it
        // directly.
        String stringExtra = getIntent().getStringExtra("isPassword");
        if (stringExtra.equals("true")) {
            llSetPwd.setVisibility(View.GONE);
            llUpdataPwd.setVisibility(View.VISIBLE);
        } else {
            llSetPwd.setVisibility(View.VISIBLE);
            llUpdataPwd.setVisibility(View.GONE);
        }

        // Opens OneSettingPassword with type "1", isHome "false" and an empty phone, all passed as
        // string extras.
        llSetPwd.setOnClickListener(v -> {
            Intent intent = new Intent(this, OneSettingPassword.class);
            intent.putExtra("type", "1");
            intent.putExtra("isHome","false");
            intent.putExtra("phone","");
            startActivity(intent);
        });


        llUpdataPwd.setOnClickListener(v -> {
            // Changing the password happens in ForgetPasswordPop, configured with state 2, rather
            // than on a separate screen.
            ForgetPasswordPop dialog = new ForgetPasswordPop(this);
            dialog.setState(2);
            dialog.showDialog();
        });


    }

    @Override
    protected void initData() {

    }
}
