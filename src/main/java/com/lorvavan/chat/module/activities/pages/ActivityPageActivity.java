package com.lorvavan.chat.module.activities.pages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityActivityPageBinding;
import com.lorvavan.chat.module.activities.web.ActivityJsHandler;
import com.lorvavan.chat.module.activities.web.ActivityProgressListener;
import com.lorvavan.chat.module.activities.web.ActivityWebChromeClient;
import com.lorvavan.chat.module.activities.web.ActivityWebError;
import com.lorvavan.chat.module.activities.web.ActivityWebSetup;
import com.lorvavan.chat.module.activities.web.ActivityWebViewClient;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.LocaleManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.LinkedHashMap;

/**
 * An activity (promotion) page as a screen of its own, opened from an entry icon. The page's
 * JavaScript reaches the app through the same "jsInteractive" bridge as the in-place pages.
 */
public class ActivityPageActivity extends VideoChatActivity<ActivityActivityPageBinding> {

    private WebView webView;
    private ActivityPageHost pageHost;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ActivityPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_page;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setTitle(getIntent().getStringExtra("title"));

        webView = new WebView(this);
        webView.setBackgroundColor(Color.WHITE);
        ((ViewGroup) binding.getRoot()).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pageHost = new ActivityPageHost(this);
        pageHost.userAgent = webView.getSettings().getUserAgentString();

        LinkedHashMap<String, ActivityJsHandler> handlers = new LinkedHashMap<>();
        handlers.put("jsInteractive", new ActivityJsBridge(new ActivityPageCallback() {
            @Override
            public void openUrl(String rawUrl) {
                runIfAlive(() -> load(rawUrl));
            }

            @Override
            public void closePage() {
                runIfAlive(() -> finish());
            }

            @Override
            public void openProfile(String anchorId) {
                runIfAlive(() -> {
                    AnalyticsReporter.logActivityProfileClickResult(anchorId);
                    UserDetailActivity.startWithJid(ActivityPageActivity.this, anchorId, "activity_page",
                            UIHelper.getRoot(ActivityPageActivity.this));
                });
            }

            @Override
            public void backToHome() {
                runIfAlive(() -> {
                    HomeActivity.start(ActivityPageActivity.this);
                    finish();
                });
            }

            @Override
            public void onPageReady() {
                runIfAlive(() -> pageHost.onPageReady());
            }
        }));
        ActivityWebViewClient webClient = new ActivityWebViewClient(new ActivityWebViewClient.WebViewEventListener() {
            @Override
            public void onPageStarted(String url) {
                pageHost.onPageStarted(url);
            }

            @Override
            public void onPageFinished(String url) {
                pageHost.onPageFinished(url);
            }

            @Override
            public void onReceivedError(ActivityWebError error) {
                pageHost.onPageError(error);
            }
        });
        ActivityWebChromeClient chromeClient = new ActivityWebChromeClient(new ActivityProgressListener() {
            @Override
            public void onProgressVisibilityChanged(int visibility) {
            }

            @Override
            public void onProgressChanged(int progress) {
            }
        });
        ActivityWebSetup.setup(webView, handlers, chromeClient, webClient);
        load(url);
    }

    /**
     * Adds the query every activity page gets: platform, the user's jid and the app language.
     */
    private void load(String rawUrl) {
        try {
            pageHost.loadStartTime = System.nanoTime();
            webView.loadUrl(rawUrl + (rawUrl.contains("?") ? "&" : "?") + "plat=android"
                    + "&jid=" + InfoCacheManager.getInstance().getUserInfo().jid
                    + "&lang=" + LocaleManager.getInstance().getAppLocale().getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Bridge calls come on a WebView thread and are dropped once the screen is going away.
     */
    private void runIfAlive(Runnable runnable) {
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(runnable);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (pageHost != null) {
            pageHost.activity = null;
        }
        UIHelper.fixWebViewLeak(webView, (ViewGroup) (binding == null ? null : binding.getRoot()), null);
        super.onDestroy();
    }
}
