/*
 * Shows a web-based onboarding guide in a WebView and moves to the home or VIP screen once the
 * page reports a result, fails or times out. Web callbacks and the JavaScript bridge "ClientJs"
 * never switch screens directly. They post MSG_* codes to a main-looper Handler, and handleMessage
 * does the analytics, config writes and navigation. An open counter stored in ConfigManager is
 * attached to every analytics event. Links to other origins leave the WebView for an external
 * browser.
 */
package com.lorvavan.chat.module.guide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.GuideFilterBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.VipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class GuideFilterActivity extends VideoChatActivity<GuideFilterBinding> implements
        Handler.Callback {
    /**
     * What codes for the handler: result from the page, 20-second load timeout, and main-frame
     * load error.
     */
    private static final int MSG_control_back = 10020;
    private static final int MSG_LOAD_TIMEOUT = 10030;
    private static final int MSG_LOAD_ERROR = 10040;
    /**
     * Created in initData; the web callbacks and JsInterface rely on it being set before the page
     * loads.
     */
    Handler handler;
    /**
     * Set just before loadUrl, so onPageFinished can report the load time in milliseconds.
     */
    long pageStartTime = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * The URL travels as the "guideUrl" extra and initData reads it back.
     */
    public static void start(Context context, String guideUrl) {
        Intent intent = new Intent(context, GuideFilterActivity.class);
        intent.putExtra("guideUrl", guideUrl);
        context.startActivity(intent);
    }

    @Override
    public final void initBinding() {
        // If the layout cannot be inflated, the guide is marked as shown and the user goes
        // straight to home with the original extras.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        } catch (Exception e) {
            ConfigManager.getInstance().put("has_show_guide_filter_page", true);
            HomeActivity.start(this, (getIntent() == null) ? null : getIntent().getExtras());
            finish();
        }
    }

    @Override
    public final void initData() {
        // filter页面打开次数
        ConfigManager.getInstance().put("guide_page_open_count", ConfigManager.getInstance().getInt("guide_page_open_count") + 1);

        final String guideUrl = getIntent().getStringExtra("guideUrl");
        handler = new Handler(Looper.getMainLooper(), this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.webView
                .getLayoutParams();
        // Pushes the WebView below the status bar inset.
        params.topMargin = UIHelper.getInsetStatusBarHeight(this);
        binding.webView.setLayoutParams(params);

        // 设置WebView的相关参数
        WebView mWebView = binding.webView;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // JS注入
        mWebView.addJavascriptInterface(new JsInterface(), "ClientJs");
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {
            //页面错误回调
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures abort the guide; errors on images, scripts and other
                // sub-resources are ignored.
                if (request.isForMainFrame()) {
                    handler.sendMessage(handler.obtainMessage(MSG_LOAD_ERROR));
                }
            }

            //在webView加载的所有url都会在此处拦截。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same-origin links load inside the WebView and all others go to an external app.
                // Returning true means the WebView never loads the URL on its own.
                if (isSameOrigin(url, guideUrl)) {
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Cancels the pending timeout so a finished page is not treated as timed out.
                handler.removeMessages(MSG_LOAD_TIMEOUT);
                dismissLoading();

                AnalyticsReporter.logGuideLoadResult(true, url,
                        System.currentTimeMillis() - pageStartTime,
                        ConfigManager.getInstance().getInt("guide_page_open_count"));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });
        // Armed before loadUrl: if no page finishes within 20000 ms (20 s), handleMessage takes
        // the timeout path.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_LOAD_TIMEOUT), 20000);
        pageStartTime = System.currentTimeMillis();
        binding.webView.loadUrl(guideUrl);
        showLoading();
    }

    private static boolean isSameOrigin(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getPort() == base.getPort();
    }

    /**
     * Empty URLs are ignored; if no app can open the URL, the exception is caught and the user
     * stays on the guide.
     */
    private void openExternally(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoading() {
        binding.loadingView.changeVisibility(View.VISIBLE);
    }

    @Override
    public final void dismissLoading() {
        binding.loadingView.changeVisibility(View.GONE);
    }

    /**
     * Back is swallowed, so the guide can only be left through handleMessage or initBinding's
     * fallback.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears, empties and destroys the WebView so it releases its resources with the activity.
        if (binding.webView != null) {
            binding.webView.clearCache(false);
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The page's result is logged and stored, and the guide is flagged as shown; only this
        // path sets "has_show_guide_filter_page".
        if (msg.what == MSG_control_back) {
            AnalyticsReporter.logGuideResult((String) msg.obj,
                    ConfigManager.getInstance().getInt("guide_page_open_count"));

            ConfigManager.getInstance().put("guide_page_result", (String) msg.obj);
            ConfigManager.getInstance().put("has_show_guide_filter_page", true);

            if (VipSubActivity.shouldShowVipRecommend()) {
                VipSubActivity.start(this, "recommend", null);
            } else {
                HomeActivity.start(this);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
            }
        } else if (msg.what == MSG_LOAD_TIMEOUT) {
            AnalyticsReporter.logGuideLoadTimeout(ConfigManager.getInstance().getInt("guide_page_open_count"));
            // On timeout the result is not stored; navigation follows the same VIP-or-home choice.
            if (VipSubActivity.shouldShowVipRecommend()) {
                VipSubActivity.start(this, "recommend", null);
            } else {
                HomeActivity.start(this);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
            }
        } else if (msg.what == MSG_LOAD_ERROR) {
            // A load error always goes home and skips the VIP recommendation.
            AnalyticsReporter.logGuideLoadError(ConfigManager.getInstance().getInt("guide_page_open_count"));
            HomeActivity.start(this);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        }
        // Every message, known or not, is reported as handled.
        return true;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////Js可以回调的////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public final class JsInterface {

        @android.webkit.JavascriptInterface
        public final void guideResult(String result) {
            // Bridge methods run on a WebView background thread, so the result is posted to the
            // main-looper handler before any UI work.
            handler.sendMessage(handler.obtainMessage(MSG_control_back, result));
        }

        @android.webkit.JavascriptInterface
        public final void guideContinue(int step, String type) {
            AnalyticsReporter.logGuideContinueClick(step, type,
                    ConfigManager.getInstance().getInt("guide_page_open_count"));
        }

        /**
         * Lets the page read the location country from NetworkUtils.
         */
        @android.webkit.JavascriptInterface
        public final String getLocationCountry() {
            return NetworkUtils.getLocationCountry();
        }

        @android.webkit.JavascriptInterface
        public final void guideShow(int step) {
            AnalyticsReporter.logGuideShow(step,
                    ConfigManager.getInstance().getInt("guide_page_open_count"));
        }
    }
}
