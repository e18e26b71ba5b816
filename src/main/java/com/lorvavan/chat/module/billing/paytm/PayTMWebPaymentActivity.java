/*
 * Hosts a PayTM checkout page in a WebView fragment and, once a payment result arrives, starts
 * server verification of the order. start nests the order data in a bundle that onCreate unpacks.
 * The activity's webViewClient is handed to the fragment: it shows progress while pages load and
 * runs jsCallbackScript when the callback URL finishes. onPaymentResult logs the outcome, stores
 * the amount on the shared PayTMPaymentManager singleton, subscribes the verify request and closes
 * the screen. Back and the toolbar back button ask for confirmation before reporting a failed,
 * cancelled transaction.
 */
package com.lorvavan.chat.module.billing.paytm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.WebPaymentBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.ActivityWindowUtils;
import com.lorvavan.chat.module.billing.PayTMPaymentManager;
import com.lorvavan.chat.module.billing.VerifyFailureListener;
import com.lorvavan.chat.module.billing.VerifySuccessListener;
import com.lorvavan.chat.module.billing.PayTMWebFragment;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.LocaleManager;
import com.mumu.videochat.india.R;

import java.util.Locale;

public class PayTMWebPaymentActivity extends AppCompatActivity implements PayTMResultListener {

  private WebPaymentBinding binding;
  /**
   * Read from the EXTRA_URL key; when it ends up empty, onCreate finishes before any layout is
   * set.
   */
  private String paymentUrl;

  private String orderId;
  /**
   * Compared for exact equality with each finished page URL, so the same page with a different
   * query string does not trigger the script.
   */
  private String callbackUrl;
  // Hands the gateway's response field to the page's JavaScript callback.
  private static String jsCallbackScript = "javascript:window.callback.processResponse(document.getElementById('response').value);";
  /**
   * Replaced by a new dialog each time showCancelDialog runs; the No button dismisses whichever
   * dialog is current.
   */
  private Dialog cancelDialog;

  public static void start(Context context, Bundle bundle) {
    // Callers must put the URL under EXTRA_URL; a null bundle or a missing key fails here instead
    // of opening a blank screen.
    if (bundle == null || !bundle.containsKey("EXTRA_URL")) {
      throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
    }

    Intent intent = new Intent(context, PayTMWebPaymentActivity.class);
    // The caller's bundle is nested under extra_bundle rather than merged into the intent extras,
    // and onCreate reads it back from that key.
    intent.putExtra("extra_bundle", bundle);
    context.startActivity(intent);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // From Android N the base context is wrapped with the app's chosen locale, or the system
    // locale when none is set, so resources resolve in that language.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Locale appLocale = LocaleManager.getInstance().appLocale;
      if (appLocale == null) {
        appLocale = LocaleManager.getInstance().systemLocale;
      }
      super.attachBaseContext(LocaleManager.wrapContext(newBase, appLocale));
    } else {
      super.attachBaseContext(newBase);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getBundleExtra("extra_bundle");
      // Order id and callback URL are read only when the URL key is present; otherwise all three
      // fields stay null.
      if (bundle != null && bundle.containsKey("EXTRA_URL")) {
        paymentUrl = bundle.getString("EXTRA_URL");
        orderId = bundle.getString("extra_order_id");
        callbackUrl = bundle.getString("extra_call_back");

        // A missing or empty callback URL falls back to a fixed default, so onPageFinished always
        // has a URL to compare against.
        if (TextUtils.isEmpty(callbackUrl)) {
          callbackUrl = "https://pguat.paytm.com/paytmchecksum/paytmCheckSumVerify.jsp";
        }
      }
    }
    // binding stays null here, and the return also skips creating the fragment whose WebView
    // callbacks use binding.
    if (TextUtils.isEmpty(paymentUrl)) {
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
    if (ActivityWindowUtils.isWindowMode(this)) {
      ActivityWindowUtils.applyDialogLayout(this);
    }

    binding.toolbar.title.setText("Paytm Payments");
    binding.toolbar.action.setVisibility(View.INVISIBLE);

    binding.toolbar.back.setOnClickListener(this::onCancelClick);

    PayTMWebFragment fragment = PayTMWebFragment.newInstance(paymentUrl, false);
    // webViewClient is an instance field initialised at construction, so it is already set when it
    // is handed to the fragment here.
    fragment.webViewClient = webViewClient;

    // commitAllowingStateLoss lets the transaction go through even after state has been saved, at
    // the cost of losing it if the activity is restored.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, fragment,
            String.format(Locale.US, "fragment_tag_%s",
                PayTMWebPaymentActivity.class.getSimpleName()))
        .commitAllowingStateLoss();
  }

  private void onCancelClick(View v) {
    showCancelDialog();
  }

  @Override
  public final void onPaymentResult(Bundle bundle) {
    PayTMPaymentManager paymentManager = PayTMPaymentManager.getInstance();
    // Copied into a local that shadows the field; the field is not changed after onCreate.
    String orderId = this.orderId;

    if (bundle != null) {
      String status = bundle.getString("STATUS");
      String respMsg = bundle.getString("RESPMSG");
      String code = bundle.getString("RESPCODE");
      // Stored on the shared manager before verification starts; it is null when the bundle has no
      // TXNAMOUNT key.
      paymentManager.priceMicros = bundle.getString("TXNAMOUNT");;

      // Only the two final statuses are logged; any other status, including null, skips analytics
      // but still goes on to verification.
      if (TextUtils.equals(status, "TXN_SUCCESS") || TextUtils.equals(status, "TXN_FAILURE")) {
        AnalyticsReporter.logPaytmReportSdkResult(
            TextUtils.equals(status, "TXN_SUCCESS") ? "success" : "failed",
            paymentManager.source,
            paymentManager.sku,
            paymentManager.price,
            orderId,
            code,
            respMsg,
            paymentManager.paymentMethod);
      }
    }

    // Verification depends only on the order id, so it runs even when bundle is null; with no
    // order id the activity just closes.
    if (!TextUtils.isEmpty(orderId)) {
      RequestParams params = new RequestParams();
      params.put("orderId", orderId);
      params.put("status", "TXN_SUCCESS");

      if (paymentManager.callback != null) {
        paymentManager.callback.onRequestStart();
      }

      RxSchedulers.subscribe(
          ApiProvider.requestPayTMVerify(params),
          new VerifySuccessListener(paymentManager, orderId),
          new VerifyFailureListener(paymentManager, orderId));
    }

    // finish runs right after the request is subscribed, without waiting for the outcome; the
    // result goes to the two listeners, which hold the manager and order id rather than this
    // activity.
    finish();
  }

  @Override
  public synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The dialog is shown on back, and the key event still passes on to super.onKeyDown.
      showCancelDialog();
    }
    return super.onKeyDown(keyCode, event);
  }

  private synchronized void showCancelDialog() {
    AlertDialog.Builder dialog;
    if (Build.VERSION.SDK_INT >= 11) {
      dialog = new AlertDialog.Builder(PayTMWebPaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
    } else {
      dialog = new AlertDialog.Builder(PayTMWebPaymentActivity.this);
    }
    dialog.setTitle("Cancel Transaction");
    dialog.setMessage("Are you sure you want to cancel transaction");
    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        AnalyticsReporter.getAnalytics().logEvent("event_paytm_payments_back_tips_click_cancel");
        // Yes reports a failed result with a cancel reason to the payment manager, then closes the
        // activity.
        PayTMPaymentManager.getInstance().reportResult(
            "failed", "onBackPressedCancelTransaction");
        PayTMWebPaymentActivity.this.finish();
      }
    });
    dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The alive check keeps dismiss from running on a finishing or destroyed activity.
        if (LiveUtils.isActivityAlive(PayTMWebPaymentActivity.this) && cancelDialog.isShowing()) {
          cancelDialog.dismiss();
        }
        AnalyticsReporter.getAnalytics().logEvent("event_paytm_payments_back_tips_click_keep");
      }
    });
    cancelDialog = dialog.create();
    // Touching outside cannot close the dialog; the user must pick Yes or No.
    cancelDialog.setCanceledOnTouchOutside(false);
    cancelDialog.show();
    AnalyticsReporter.getAnalytics().logEvent("event_paytm_payments_back_tips_show");
  }

  private WebViewClient webViewClient = new WebViewClient() {

    @Override
    public final boolean shouldOverrideUrlLoading(
        WebView view,
        String url) {
      if (url == null) {
        return false;
      }

      // Web URLs load in this same WebView, so the checkout stays inside the activity.
      if (url.startsWith("http://") || url.startsWith("https://")) {
        view.loadUrl(url);
        return true;
      } else {
        // Other schemes are handed to whichever app can open them.
        try {
          // Other schemes are opened with ACTION_VIEW as a new task.
          Intent intent = new Intent(
              Intent.ACTION_VIEW,
              Uri.parse(url));
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          return true;
        } catch (Exception e) {
          // If no app accepts the intent, the exception is printed and false lets the WebView try
          // the URL itself.
          e.printStackTrace();
          return false;
        }
      }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
      binding.progress.setVisibility(View.GONE);

      // Only the exact callback URL runs the script; every other page just hides the progress bar.
      if (TextUtils.equals(url, callbackUrl)) {
        view.loadUrl(jsCallbackScript);
      }
    }
  };
}
