/*
 * Shows a help page in a WebView under a toolbar whose back button uses a close icon and finishes
 * the screen. Every page load goes through loadWebPage, which shows the WebView and hides the
 * error layout before loading. MyWebViewClient swaps them back when the main document fails. A
 * WebChromeClient drives the progress bar from load progress, and a tap on tv_finsh_web loads a
 * second fixed page through the same path.
 */
package com.obvitec.wefunbbs.mine.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.base.BaseActivity;
import com.obvitec.wefunbbs.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import me.jingbin.progress.WebProgress;

public class HelpActivity extends BaseActivity {

    private WebView webView;
    private LinearLayout llError;

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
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
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        RelativeLayout rlTitleBg = findViewById(R.id.rl_toolbar_bg);

        ivBack.setImageDrawable(this.getDrawable(R.mipmap.icon_close_2));
        tvTitle.setText("帮助");
        ivBack.setOnClickListener(v -> {
            finish();
        });

        webView = findViewById(R.id.web_view);
        llError = findViewById(R.id.ll_error);
        WebProgress progressBar = findViewById(R.id.progress_bar);
        // Goes through loadWebPage so that an error layout shown earlier is hidden before the new
        // load.
        findViewById(R.id.tv_finsh_web).setOnClickListener(v -> {
            loadWebPage("http://www.appvendor.example/zh/guide/forum/forum_user_agreement.html");
        });

        // These settings are applied before the first loadUrl below, so the initial page is
        // rendered with JavaScript, DOM storage and wide viewport in effect.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用js脚本
        webSettings.setBlockNetworkImage(false); // 解除图片阻塞
        // The mixed-content setting exists only from API 21, hence the version check; this mode
        // lets pages loaded over https fetch resources over http.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 启用http和https混合
        }
        webSettings.setAllowContentAccess(true); // 启用WebView内容访问
        webSettings.setDatabaseEnabled(true); // 启用数据库
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        webSettings.setAppCacheEnabled(true); // 启用应用缓存
        webSettings.setSaveFormData(false); // 不保存表单数据
        webSettings.setUseWideViewPort(true); // 支持viewport
        webSettings.setLoadWithOverviewMode(true); // 以概览模式加载页面

        // The client is installed before the first load, so its error handling covers the initial
        // page too.
        webView.setWebViewClient(new MyWebViewClient());
        loadWebPage("http://www.appvendor.example/zh/guide/forum/");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 更新进度条
                if (newProgress != 100) {
                    // Any value below 100 updates the bar and keeps it visible; only 100 hides it.
                    // A load that stops short of 100 leaves the bar showing.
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
     * Resetting visibility before each load lets a later load bring the WebView back after a
     * main-frame error.
     */
    private void loadWebPage(String url) {
        webView.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    /**
     * Only onReceivedError changes behaviour; the page start and finish hooks just call the
     * defaults.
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
         * This overload is called only from API 23. It fires for failed subresources as well as
         * the main document. A main-frame failure hides the whole page and shows the error layout
         * until loadWebPage runs again.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                webView.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
    }
}
