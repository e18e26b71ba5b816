package com.lorvavan.chat.module.activities.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes page start, finish and main-frame errors to the listener. The page sets listener to null
 * when it goes away.
 */
public class ActivityWebViewClient extends WebViewClient {

    public interface WebViewEventListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(ActivityWebError error);
    }

    public WebViewEventListener listener;

    public ActivityWebViewClient(WebViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failed page counts; a missing image or script inside it does not.
        if (listener != null && request.isForMainFrame()) {
            listener.onReceivedError(new ActivityWebError(error.getErrorCode(),
                    String.valueOf(error.getDescription()), request.getUrl().toString()));
        }
    }
}
