/*
 * Hosts a WebView screen whose URL and progress-bar mode come from the fragment arguments.
 * onCreateView inflates the layout and turns on JavaScript. It installs a chrome client that feeds
 * load progress to the bar and turns page alerts into native dialogs. It then installs either the
 * client from createWebViewClient or a default one, reads the arguments and starts loading. The
 * callbacks read showProgress when they fire, so setting it after the clients are installed still
 * takes effect. isValid steps back through web history, and onDestroy tears the WebView down.
 */
package com.lorvavan.chat.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lorvavan.chat.ui.widgets.ValidityChecker;
import com.mumu.videochat.india.R;

public class BaseWebViewFragment extends Fragment implements ValidityChecker {

    protected WebView webView;
    ProgressBar progressBar;

    /**
     * Taken from the EXTRA_SHOW_PROGRESS argument and false when that argument is absent; it
     * decides whether the bar is shown and fed progress.
     */
    boolean showProgress;
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root unattached, because the fragment attaches
        // whatever this method returns.
        View rootView = inflater.inflate(R.layout.webview_layout, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        webView = (WebView) rootView.findViewById(R.id.wv_content);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (showProgress) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.create().show();
                return true;

            }
        });

        // A non-null client from a subclass replaces the default one entirely, including its URL
        // routing and its showing and hiding of the progress bar.
        WebViewClient webViewClient = createWebViewClient();
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView handle the URL itself.
                    if (url == null) {
                        return false;
                    }
                    // Web links stay in this view. Any other scheme, e.g. "tel:123", falls through
                    // to an ACTION_VIEW intent for another app.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                    // Each new page resets the bar to 0 so progress from the previous page does
                    // not carry over.
                    if (showProgress) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The bar is hidden on finish whether or not showProgress is set.
                    progressBar.setVisibility(View.GONE);
                }

            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If EXTRA_URL is missing, url stays null and the isEmpty check below skips loading.
            showProgress = bundle.getBoolean("EXTRA_SHOW_PROGRESS", false);
            url = bundle.getString("EXTRA_URL");
        }
        // Sets the bar's first state before loading, since the default client's onPageStarted only
        // runs once a page actually starts.
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    /**
     * Hook for subclasses. The null returned here selects the default client built in
     * onCreateView.
     */
    public WebViewClient createWebViewClient() {
        return null;
    }

    @Override
    public final boolean isValid() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // webView is null if onCreateView never ran. The view is removed from its parent before
        // destroy so it is out of the view tree first.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
