/*
 * Shows a privacy-policy page in a WebView whose address comes from the server config, not from
 * the app. initView sets up the toolbar and WebView, then loadUrl posts a config request. The
 * success path passes the config through pageUrl to loadWebPage. A request error, a null URL or a
 * main-frame load error each hide the WebView and show ll_error, whose tv_finsh_web button repeats
 * the whole config request. A WebChromeClient drives the progress bar from the load progress.
 */
package com.obvitec.wefunbbs.home.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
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

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;
import com.obvitec.wefunbbs.mine.json.GonfigJson;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.obvitec.wefunbbs.utils.net.BaseObserver;
import com.obvitec.wefunbbs.utils.net.BaseReponse;
import com.obvitec.wefunbbs.utils.net.BaseRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import me.jingbin.progress.WebProgress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriviteStatementActivity extends BaseActivity {

    private static final String TAG = "PriviteStatementActivit";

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
        return R.layout.activity_privite_statement;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText("唯趣社区隐私政策");
        ivBack.setOnClickListener(view -> finish());

        webView = findViewById(R.id.web_view);
        llError = findViewById(R.id.ll_error);
        progressBar = findViewById(R.id.progress_bar);
        // Retry button inside the error layout. It fetches the config again, not just the page.
        TextView bt = findViewById(R.id.tv_finsh_web);
        bt.setOnClickListener(view -> {
            loadUrl();
        });

        WebSettings webSettings = webView.getSettings();
        //打开js支持
        webSettings.setJavaScriptEnabled(true);
        //解决图片不显示
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so the call is skipped on older devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //允许内容访问
        webSettings.setAllowContentAccess(true);

        //增加数据缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);

        // A wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Only starts the config request. The page itself loads in a later main-thread callback,
        // after the chrome client below has been set.
        loadUrl();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 updates and shows the bar, and 100 hides it, so each new
                // load shows it again.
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


    /**
     * The body carries no user id, only the device id, its type "1" and the login type.
     */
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
                loadWebPage(pageUrl(reponse.getData()));
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                Log.d(TAG, "onCodeError: " + reponse.getMessage());
                // Any server error code shows the error layout in place of the page.
                webView.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e, boolean hasNetwork) throws Exception {
                Log.d(TAG, "onFailure: " + e.getMessage());
                webView.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The page this screen shows, from the server config.
     */
    protected String pageUrl(GrowthValueRuleBean config) {
        // A null field makes loadWebPage show the error layout. A subclass can override this
        // method to show another field of the same config.
        return config.getNew_privacy_policy();
    }

    private void loadWebPage(String url) {
        if (url != null) {
            webView.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Setting a client keeps link navigation inside this WebView, and main-frame failures switch
     * to the error layout.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * This overload is only called on API 23 and above. It also fires for failing
         * subresources, which leave the page shown.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                webView.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        }
    }
}
