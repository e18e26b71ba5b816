/*
 * WebView fragment for the PayTM checkout page, which exposes itself to page scripts as a
 * JavaScript object named "callback". Script calls arrive on the WebView's background thread.
 * handlePaymentResult and finishPayment forward straight to a PaymentResultListener host.
 * processResponse switches to the UI thread, turns a JSON response into a Bundle of strings and
 * hands it to a PayTMResultListener host. Both listeners are taken from the context on attach and
 * dropped on detach.
 */
package com.lorvavan.chat.module.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.lorvavan.chat.base.BaseWebViewFragment;
import com.lorvavan.chat.module.billing.paytm.PayTMResultListener;

import java.util.Iterator;

import org.json.JSONObject;

public final class PayTMWebFragment extends BaseWebViewFragment {
    private PaymentResultListener paymentListener;
    private PayTMResultListener resultListener;
    /**
     * Stores the URL and the progress flag in the fragment arguments, so they survive when the
     * fragment is recreated.
     */
    public static PayTMWebFragment newInstance(String url, boolean showProgress) {

        Bundle args = new Bundle();
        args.putString("EXTRA_URL", url);
        args.putBoolean("EXTRA_SHOW_PROGRESS", showProgress);
        PayTMWebFragment fragment = new PayTMWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * createWebViewClient returns this field as it is, so whatever value it holds at that time is
     * what the base class receives; detach sets it to null.
     */
    public WebViewClient webViewClient;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // page scripts reach the @JavascriptInterface methods below as "callback"
        webView.addJavascriptInterface(
                this,
                "callback");
        return view;
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return webViewClient;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host may implement either listener, both or neither; when one is missing, the matching
        // script calls do nothing.
        if (context instanceof PaymentResultListener) {
            paymentListener = (PaymentResultListener) context;
        }
        if (context instanceof PayTMResultListener) {
            resultListener = (PayTMResultListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        paymentListener = null;
        resultListener = null;
        if (webViewClient != null) {
            webViewClient = null;
        }
    }

    @JavascriptInterface
    public final void handlePaymentResult(boolean isSuccess) {
        // Runs on the script thread, so the listener is called off the UI thread, unlike in
        // processResponse.
        if (paymentListener != null) {
            paymentListener.onPaymentResult(isSuccess);
        }
    }

    @JavascriptInterface
    public final void finishPayment() {
        if (paymentListener != null) {
            paymentListener.onPaymentFinished();
        }
    }

    // PayTM支付结果回调
    @JavascriptInterface
    public final void processResponse(final String response) {
        // Posts to the UI thread so the result listener runs there; any exception while parsing or
        // handling is only printed.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Bundle bundle = parseBundle(response);
                    if (resultListener != null) {
                        resultListener.onPaymentResult(bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores each top-level JSON value as a string under its key; for example,
     * {"STATUS":"TXN_SUCCESS","CODE":1} gives CODE as "1". Invalid JSON returns an empty Bundle,
     * and a failure partway through returns the keys read so far.
     */
    private synchronized Bundle parseBundle(String responseString) {
        Bundle dataBundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.length() > 0) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    dataBundle.putString(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBundle;
    }
}
