/*
 * Help-and-feedback menu with a white status bar and toolbar and a back arrow that finishes the
 * screen. Two rows each start another screen: the help row opens HelpActivity and the feedback row
 * opens FeedbackActivity. Neither row passes extras, and initData has nothing to load.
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
import com.gyf.immersionbar.ImmersionBar;

/**
 * 说明：帮助与反馈
 */
public class HelpAndFeedback extends BaseActivity {
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlTitleBg = findViewById(R.id.rl_toolbar_bg);

        // The toolbar is painted white to match the white status bar set in initStatusBar.
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText("帮助与反馈");
        ivBack.setOnClickListener(v -> {
            finish();
        });

        LinearLayout ll_Help = findViewById(R.id.ll_help);
        LinearLayout ll_feedback = findViewById(R.id.ll_feedback);
        // finish is not called here, so this menu is not closed when the help or feedback screen
        // starts.
        ll_Help.setOnClickListener(v->{
            Intent intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
        });


        ll_feedback.setOnClickListener(v->{
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }


}
