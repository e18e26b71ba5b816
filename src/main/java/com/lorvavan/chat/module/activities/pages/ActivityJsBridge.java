package com.lorvavan.chat.module.activities.pages;

import android.webkit.JavascriptInterface;

import com.lorvavan.chat.module.activities.web.ActivityJsHandler;

/**
 * The "jsInteractive" object of the activity pages. JavaScript calls arrive on a WebView thread;
 * the callback moves them to the UI thread itself.
 */
public class ActivityJsBridge implements ActivityJsHandler {

    private final ActivityPageCallback callback;

    public ActivityJsBridge(ActivityPageCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void openUrl(String url) {
        callback.openUrl(url);
    }

    @JavascriptInterface
    public void loadError() {
        callback.onLoadError();
    }

    @JavascriptInterface
    public void closePage() {
        callback.closePage();
    }

    @JavascriptInterface
    public void openProfile(String anchorId) {
        callback.openProfile(anchorId);
    }

    @JavascriptInterface
    public void backToHome() {
        callback.backToHome();
    }

    @JavascriptInterface
    public void pageReady() {
        callback.onPageReady();
    }

    @JavascriptInterface
    public void close() {
        callback.onClose();
    }

    @JavascriptInterface
    public void publish(String data) {
        callback.onPublish(data);
    }

    @JavascriptInterface
    public void ready() {
        callback.onReady();
    }
}
