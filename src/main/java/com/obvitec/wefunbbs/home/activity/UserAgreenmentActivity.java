package com.obvitec.wefunbbs.home.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;

import me.jingbin.progress.WebProgress;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user agreement: asks the server config for its URL and shows it in a WebView, like
 * PriviteStatementActivity does for the privacy policy. The error layout takes the WebView's place
 * when the config call, the URL or the page load fails; its button fetches the config again.
 */
public class UserAgreenmentActivity extends BaseActivity {

    private static final String TAG = "UserAgreenmentActivity";

    private WebView webView;
    private LinearLayout llError;
    private WebProgress progressBar;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F8F8F8)
                .fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initViewId() {
        return R.layout.activity_user_agreenment;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("唯趣社区用户协议");
        ivBack.setOnClickListener(view -> finish());

        webView = findViewById(R.id.web_view);
        llError = findViewById(R.id.ll_error);
        progressBar = findViewById(R.id.progress_bar);
        TextView tvRetry = findViewById(R.id.tv_finsh_web);
        tvRetry.setOnClickListener(view -> loadUrl());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showError();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress != 100) {
                    progressBar.setWebProgress(newProgress);
                    progressBar.show();
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    progressBar.hide();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadUrl();
    }

    private void loadUrl() {
        GonfigJson gonfigJson = new GonfigJson();
        gonfigJson.setUDID(CacheManager.getUdid());
        gonfigJson.setLogin_type(CacheManager.getLoginType());
        gonfigJson.setUDID_type("1");

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gonfigJson));
        BaseRequest.getInstance(this).getAppApi().getConfigList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GrowthValueRuleBean>(this) {
            @Override
            public void onSuccess(BaseReponse<GrowthValueRuleBean> reponse) {
                String url = reponse.getData() == null ? null : reponse.getData().getNew_user_agreement();
                if (url != null) {
                    webView.setVisibility(View.VISIBLE);
                    llError.setVisibility(View.GONE);
                    webView.loadUrl(url);
                } else {
                    showError();
                }
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Log.d(TAG, "onCodeError: " + reponse.getMessage());
                showError();
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {
                Log.d(TAG, "onFailure: " + e.getMessage());
                showError();
            }
        });
    }

    private void showError() {
        webView.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
    }
}
