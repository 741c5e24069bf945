package com.obvitec.wefunbbs.home.activity;

import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;

/**
 * The user agreement: PriviteStatementActivity's screen, titled for the agreement and showing the
 * agreement's URL from the server config.
 */
public class UserAgreenmentActivity extends PriviteStatementActivity {

    @Override
    protected int initViewId() {
        return R.layout.activity_user_agreenment;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("唯趣社区用户协议");
    }

    @Override
    protected String pageUrl(GrowthValueRuleBean config) {
        return config.getNew_user_agreement();
    }
}
