package com.lorvavan.chat.module.activities.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes load progress to the listener: the bar shows while loading and hides at 100. The page
 * sets listener to null when it goes away.
 */
public class ActivityWebChromeClient extends WebChromeClient {

    public ActivityProgressListener listener;

    public ActivityWebChromeClient(ActivityProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener == null) {
            return;
        }
        listener.onProgressVisibilityChanged(newProgress >= 100 ? View.GONE : View.VISIBLE);
        listener.onProgressChanged(newProgress);
    }
}
