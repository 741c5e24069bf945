/*
 * About screen with a transparent toolbar, a fixed version label, links to the user agreement and
 * privacy statement, and a check-for-update entry. Tapping that entry checks connectivity first.
 * getData then posts a config request and compares the server's new_version with the installed
 * version name, after removing the dots from both. A newer server version opens
 * ExamineUpdateActivity with type "2"; otherwise a toast says the app is already current. The
 * isUpdate intent extra only shows or hides the view_tips view.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.home.activity.PriviteStatementActivity;
import com.obvitec.wefunbbs.home.activity.UserAgreenmentActivity;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.ToastUtils;
import com.obvitec.wefunbbs.utils.Version;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.obvitec.wefunbbs.utils.net.NetworkUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseActivity {

    private static final String TAG = "AboutActivity";
    private LinearLayout llView;

    @Override
    protected int initViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initStatusBar() {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * No presenter is created; the only network call is made directly from getData.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ImageView ivToolbarBack = findViewById(R.id.iv_toolbar_back);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlToolbarBg = findViewById(R.id.rl_toolbar_bg);
        rlToolbarBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvToolbarTitle.setText("关于");
        ivToolbarBack.setOnClickListener(v -> finish());
        llView = findViewById(R.id.ll_view);
        // The top padding grows by 25dp converted to pixels and rounded up, added to the layout's
        // existing top padding. For example, density 2.75 gives ceil(68.75) = 69 px. This keeps
        // the content below the status bar, since initStatusBar lays the window out fullscreen.
        float api = getResources().getDisplayMetrics().density;
        double top = Math.ceil(api * 25);
        llView.setPadding(llView.getPaddingLeft(), (int) (top + llView.getPaddingTop()), llView.getPaddingRight(), llView.getPaddingBottom());
        TextView tvVersions = findViewById(R.id.tv_versions);
        LinearLayout llExamineUpdate = findViewById(R.id.ll_examine_update);
        LinearLayout llUserAgreement = findViewById(R.id.ll_user_agreement);
        LinearLayout llPrivicePolicy = findViewById(R.id.ll_privice_policy);
        View viewTips = findViewById(R.id.view_tips);
        // The label shows a fixed literal. getData reads the installed version separately through
        // Version.getVersionName for its comparison.
        tvVersions.setText("1.1.0");

        llUserAgreement.setOnClickListener(v -> startActivity(new Intent(AboutActivity.this, UserAgreenmentActivity.class)));
        llPrivicePolicy.setOnClickListener(v -> startActivity(new Intent(AboutActivity.this, PriviteStatementActivity.class)));
        // The server is called only when NetworkUtils reports connectivity. Otherwise a toast is
        // shown and nothing is requested.
        llExamineUpdate.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable()) {
                getData();
            } else {
                ToastUtils.showToast(AboutActivity.this, "网络不可用,请检查网络");
            }
        });
        // isUpdate defaults to false when the extra is absent, so view_tips stays hidden unless
        // the caller sets it.
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            viewTips.setVisibility(View.VISIBLE);
        } else {
            viewTips.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the config request from the cached UDID and login type plus UDID_type "1", and
     * serializes it to JSON with Gson. The work is subscribed on the IO scheduler and the
     * callbacks are delivered on the main thread.
     */
    private void getData() {
        GonfigJson gonfigJson = new GonfigJson();
        gonfigJson.setUDID(CacheManager.getUdid());
        gonfigJson.setLogin_type(CacheManager.getLoginType());
        gonfigJson.setUDID_type("1");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gonfigJson));
        BaseRequest.getInstance(this).getAppApi().getConfigList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GrowthValueRuleBean>(this) {
                    @Override
                    public void onSuccess(BaseReponse<GrowthValueRuleBean> reponse) {
                        // Versions are compared as integers after the dots are stripped. For
                        // example, "1.2.0" becomes 120 and "1.1.0" becomes 110, and since 120 >
                        // 110 the update screen opens. Any character other than a digit or dot
                        // makes parseInt throw.
                        String newVersion = reponse.getData().getVersions().getNew_version();
                        String version = Version.getVersionName(AboutActivity.this);
                        if (newVersion.contains(".")) {
                            newVersion = newVersion.replace(".", "");
                        }
                        if (version.contains(".")) {
                            version = version.replace(".", "");
                        }
                        if (Integer.parseInt(newVersion) > Integer.parseInt(version)) {
                            Intent intent = new Intent(AboutActivity.this, ExamineUpdateActivity.class);
                            intent.putExtra("type", "2");
                            startActivity(intent);
                        }else {
                            ToastUtils.showToast(AboutActivity.this, "当前已是最新版本!");
                        }
                    }

                    // Server errors and transport failures are only logged. The user sees no toast
                    // in either case.
                    @Override
                    public void onCodeError(BaseReponse reponse) {
                        Log.d(TAG, "onCodeError: "+reponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean networkAvailable) throws Exception {
                        Log.d(TAG, "onFailure: "+e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
