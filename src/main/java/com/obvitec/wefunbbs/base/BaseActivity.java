package com.obvitec.wefunbbs.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvitec.wefunbbs.App;

/**
 * Base of every screen. onCreate runs initStatusBar, setContentView(initViewId()), initView and
 * initData in that order, and registers the activity with App so App.clearActivity() can finish it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        initStatusBar();
        setContentView(initViewId());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    protected abstract int initViewId();

    protected abstract void initStatusBar();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract BasePresenter createPresenter();
}
