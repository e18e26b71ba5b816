package com.lorvavan.chat.module.activities.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

/**
 * Settings shared by the activity pages: JavaScript and DOM storage on, the JS handlers added under
 * their names, and the page's clients.
 */
public final class ActivityWebSetup {

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public static void setup(WebView webView, Map<String, ActivityJsHandler> handlers,
                             ActivityWebChromeClient chromeClient, ActivityWebViewClient viewClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (handlers != null) {
            for (Map.Entry<String, ActivityJsHandler> entry : handlers.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
    }
}
