package com.obvitec.wefunbbs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.circles.fragment.CircleFragment;
import com.obvitec.wefunbbs.home.fragment.HomeFragment;
import com.obvitec.wefunbbs.message.bean.UnreadNumBean;
import com.obvitec.wefunbbs.message.fragment.MessageFragment;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.bean.RefreshBean;
import com.obvitec.wefunbbs.mine.fragment.MineFragment;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.RxBus;
import com.obvitec.wefunbbs.utils.Version;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;

import java.util.Arrays;

import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The main screen: four tabs (home, circles, message, mine) whose fragments are created on first
 * use and then hidden and shown in fl_content. The message tab carries the unread badge, the mine
 * tab the new-version dot. Logout and account switch post a RefreshBean, and the tabs are then
 * built again for the new login state. Started without flags from many screens, so the manifest
 * gives it launchMode singleTask; a start that arrives in onNewIntent after a login or logout
 * rebuilds the tabs too.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    private TextView tvHome;
    private TextView tvCircles;
    private TextView tvMessage;
    private TextView tvMine;
    private TextView tvUnreadMessageNum;
    private View viewTips;
    private final Fragment[] fragments = new Fragment[4];
    private int current = 0;
    private boolean isUpdate = false;
    /**
     * The token the tabs were built with; a start after a login or logout rebuilds them.
     */
    private String builtToken;
    private Disposable refreshDisposable;

    @Override
    protected int initViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments the system would restore are dropped; the tabs are always built afresh.
        super.onCreate(null);
    }

    @Override
    protected void initView() {
        tvHome = findViewById(R.id.tv_home);
        tvCircles = findViewById(R.id.tv_circles);
        tvMessage = findViewById(R.id.tv_message);
        tvMine = findViewById(R.id.tv_mine);
        tvUnreadMessageNum = findViewById(R.id.tv_unread_message_num);
        viewTips = findViewById(R.id.view_tips);
        tvHome.setOnClickListener(this);
        tvCircles.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        tvUnreadMessageNum.setVisibility(View.GONE);
        viewTips.setVisibility(View.GONE);
        builtToken = CacheManager.getToken();
        selectTab(current);
    }

    @Override
    protected void initData() {
        refreshDisposable = RxBus.get().toObservable(RefreshBean.class)
                .subscribe(refreshBean -> runOnUiThread(this::rebuildTabs));
        checkUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!TextUtils.equals(builtToken, CacheManager.getToken())) {
            rebuildTabs();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvHome) {
            selectTab(0);
        } else if (v == tvCircles) {
            selectTab(1);
        } else if (v == tvMessage) {
            selectTab(2);
        } else if (v == tvMine) {
            selectTab(3);
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
        tvHome.setSelected(index == 0);
        tvCircles.setSelected(index == 1);
        tvMessage.setSelected(index == 2);
        tvMine.setSelected(index == 3);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CircleFragment();
            case 2:
                return new MessageFragment();
            default:
                MineFragment mineFragment = new MineFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", isUpdate);
                mineFragment.setArguments(bundle);
                return mineFragment;
        }
    }

    /**
     * Drops every tab so each one loads again with the cached login as it is now, and shows the
     * tab that was selected.
     */
    private void rebuildTabs() {
        // HomeFragment's pages live in this activity's fragment manager too, so every fragment
        // shown in a container goes; headless ones (libraries' lifecycle helpers) stay.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != 0) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        Arrays.fill(fragments, null);
        builtToken = CacheManager.getToken();
        selectTab(current);
        getUnreadNum();
    }

    /**
     * The message badge shows the sum of the four unread counts; logged out it stays hidden.
     */
    private void getUnreadNum() {
        if (CacheManager.getToken() == null) {
            tvUnreadMessageNum.setVisibility(View.GONE);
            return;
        }
        BaseRequest.getInstance(this).getAppApi().lookUnreadNum(MessageFragment.userBody(CacheManager.getUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UnreadNumBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<UnreadNumBean> reponse) {
                        MessageFragment.showCount(tvUnreadMessageNum, MessageFragment.unreadTotal(reponse.getData()));
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: " + reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean network) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    /**
     * Compares the server's newest version with the installed one, as AboutActivity does; a newer
     * one shows the dot on the mine tab and is passed to MineFragment as "isUpdate".
     */
    private void checkUpdate() {
        GonfigJson gonfigJson = new GonfigJson();
        gonfigJson.setUDID(CacheManager.getUdid());
        gonfigJson.setLogin_type(CacheManager.getLoginType());
        gonfigJson.setUDID_type("1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gonfigJson));
        BaseRequest.getInstance(this).getAppApi().getConfigList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GrowthValueRuleBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueRuleBean> reponse) {
                        try {
                            String newVersion = reponse.getData().getVersions().getNew_version().replace(".", "");
                            String version = Version.getVersionName(MainActivity.this).replace(".", "");
                            isUpdate = Integer.parseInt(newVersion) > Integer.parseInt(version);
                        } catch (RuntimeException e) {
                            Log.d(TAG, "checkUpdate: " + e.getMessage());
                        }
                        viewTips.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: " + reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean network) throws Exception {
                        Log.d(TAG, "onFailure: " + e.getMessage());
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
