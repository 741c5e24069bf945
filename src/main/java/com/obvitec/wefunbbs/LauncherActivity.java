package com.obvitec.wefunbbs;

import android.content.Intent;

import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.view.popview.UserAgreementAndPrivacyPop;

import java.util.UUID;

/**
 * Start screen. On the first start the user must accept the user agreement and privacy policy
 * (the popup's "exit" quits the app); the device gets its UDID then. Once agreed, every start goes
 * straight on to MainActivity.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int initViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (CacheManager.getAgreement()) {
            startMain();
            return;
        }
        if (CacheManager.getUdid() == null) {
            CacheManager.setUdid(UUID.randomUUID().toString());
        }
        UserAgreementAndPrivacyPop pop = new UserAgreementAndPrivacyPop(this);
        pop.setOnClick(() -> {
            CacheManager.setAgreement();
            startMain();
        });
        pop.showDialog();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
