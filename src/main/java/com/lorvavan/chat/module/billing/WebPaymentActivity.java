/*
 * Shows a payment web page in PayTMWebFragment and decides the result when the page closes.
 * startPayment requires EXTRA_URL in the bundle. onCreate reads the URL, records the starting gem
 * balance and VIP state, adds the fragment and refreshes account info to update that balance.
 * Every close trigger goes through scheduleClose, which debounces for 500 ms and then runs
 * finishRunnable. That runnable fetches account info, classifies the outcome, logs it, sends it
 * through MultiPaymentManager and finishes the activity.
 */
package com.lorvavan.chat.module.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.WebPaymentBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.LocaleManager;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 支付中心
 */
public class WebPaymentActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * Stays null when the bundle has no EXTRA_URL; onCreate then finishes right away.
     */
    private String url = null;
    /**
     * Account fetches still in flight; onDestroy disposes them all.
     */
    private Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();
    private Handler handler;
    private WebPaymentBinding binding = null;
    /**
     * Gem balance at open; finishRunnable compares the refreshed balance against it.
     */
    private long originGems = -1;
    /**
     * Written only into the finish log next to the gem balances.
     */
    private int originCrystals = -1;
    /**
     * Set by the first finish callback to run, so only one recharge result is sent per activity
     * even if several closes were scheduled.
     */
    private boolean resultHandled = false;
    int paymentType;// 2: VIP when opened, 1: former VIP, 0: otherwise

    /**
     * Bundle from the launching intent; the result keys extra_result and extra_msg are written
     * into it before it is sent.
     */
    private Bundle paymentBundle;

    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            disposables.add(
                    InfoCacheManager.getInstance().fetchAccountInfo(
                            (ResponseCallback<VCProto.AccountInfo>) accountInfo -> {
                                // A second fetch callback, from a later scheduleClose, returns
                                // here without sending another result.
                                if (resultHandled) {
                                    return;
                                } else {
                                    resultHandled = true;
                                }
                                try {
                                    // A missing account or userAccount is reported as failed with
                                    // invalid_response.
                                    if (accountInfo == null || accountInfo.userAccount == null) {
                                        if (paymentBundle == null) {
                                            paymentBundle = new Bundle();
                                        }
                                        paymentBundle.putString("extra_result", "failed");
                                        paymentBundle.putString("extra_msg", "invalid_response");
                                        AnalyticsReporter.logPaymentResultBundle("event_gpay_recharge_result",
                                                "failed", "invalid_response", paymentBundle);

                                        MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
                                        return;
                                    }
                                    long gems = accountInfo.userAccount.gemsBalance;
                                    AppLogger.log("Finish: gemsBalance = " + gems + ", originGems = " + originGems + ", originCrystals = " + originCrystals);
                                    // Success needs a strictly higher balance. For example, a
                                    // start of 100 and a new balance of 150 is a success; a new
                                    // balance of 100 goes on to the VIP check. On success, the
                                    // bundle's extra_payment is stored as last_success_payment.
                                    if (gems > originGems) {
                                        //余额增加，成功
                                        ConfigManager.getInstance().putString("last_success_payment",
                                                paymentBundle.getString("extra_payment"));
                                        if (paymentBundle == null) {
                                            paymentBundle = new Bundle();
                                        }
                                        paymentBundle.putString("extra_result", "success");
                                        paymentBundle.putString("extra_msg", "success");
                                        AnalyticsReporter.logPaymentResultBundle("event_gpay_recharge_result",
                                                "success", "success", paymentBundle);

                                        MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
                                        return;

                                    } else {
                                        AccountUtils.getInstance();
                                        // With no gem increase, the payment still counts as
                                        // success if the user is VIP now but was not VIP at open
                                        // (paymentType 0 or 1), so a purchase that made the user
                                        // VIP succeeds without new gems.
                                        if (AccountUtils.isVip() && paymentType != 2) {
                                            if (paymentBundle == null) {
                                                paymentBundle = new Bundle();
                                            }
                                            paymentBundle.putString("extra_result", "success");
                                            paymentBundle.putString("extra_msg", "success");
                                            AnalyticsReporter.logPaymentResultBundle("event_gpay_recharge_result",
                                                    "success", "success", paymentBundle);

                                            MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
                                            return;
                                        } else {
                                            // Otherwise last_success_payment is cleared and the
                                            // result is failed with coins_not_increased.
                                            ConfigManager.getInstance().putString("last_success_payment", "");
                                            if (paymentBundle == null) {
                                                paymentBundle = new Bundle();
                                            }
                                            paymentBundle.putString("extra_result", "failed");
                                            paymentBundle.putString("extra_msg", "coins_not_increased");
                                            AnalyticsReporter.logPaymentResultBundle("event_gpay_recharge_result",
                                                    "failed", "coins_not_increased", paymentBundle);

                                            MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception is reported as failed with the message
                                    // "exception_" plus the exception's message.
                                    AppLogger.logError(e);
                                    if (paymentBundle == null) {
                                        paymentBundle = new Bundle();
                                    }
                                    paymentBundle.putString("extra_result", "failed");
                                    paymentBundle.putString("extra_msg", String.format(Locale.US, "%s_%s",
                                            "exception", e.getMessage()));
                                    AnalyticsReporter.logPaymentResultBundle("event_gpay_recharge_result",
                                            "failed", String.format(Locale.US, "%s_%s",
                                                    "exception", e.getMessage()), paymentBundle);

                                    MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
                                } finally {
                                    // The activity finishes on every path, including each early
                                    // return above.
                                    finish();
                                }
                            })
            );
        }
    };

    public static void startPayment(Context context, Bundle bundle) {
        // Throws before starting anything when the bundle is null or has no EXTRA_URL; the bundle
        // travels as the extra_bundle extra.
        if (bundle == null || !bundle.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        Intent intent = new Intent(context, WebPaymentActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // On API 24 and up the context is wrapped with the app locale, or the system locale when
        // no app locale is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleManager lm = LocaleManager.getInstance();
            final Locale locale = lm.appLocale != null ? lm.appLocale : lm.systemLocale;
            super.attachBaseContext(LocaleManager.wrapContext(base, locale));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        paymentBundle = getPaymentBundle();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle payBundle = intent.getBundleExtra("extra_bundle");
            if (payBundle != null && payBundle.containsKey("EXTRA_URL")) {
                url = payBundle.getString("EXTRA_URL");
            }
        }
        //上报
        AnalyticsReporter.logUrlEvent("event_show_wep_pay", LiveUtils.getSourceFromBundle(getPaymentBundle()), url);
        // With no URL the activity finishes before binding is set, so a later scheduleClose
        // returns at its guard.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        // In window mode the activity is laid out as a dialog.
        if (ActivityWindowUtils.isWindowMode(this)) {
            ActivityWindowUtils.applyDialogLayout(this);
        }
        AccountUtils.getInstance();
        // Starting balance from AccountUtils, taken before the refresh at the end of onCreate.
        originGems = AccountUtils.getCoins(AccountUtils.getUserAccount());
        AccountUtils.getInstance();
        // Records VIP state at open for the success rule in finishRunnable: 2 if VIP now, 1 if VIP
        // before, 0 otherwise.
        if (AccountUtils.isVip()) {
            paymentType = 2;
        } else {
            AccountUtils.getInstance();
            if (AccountUtils.wasVip()) {
                paymentType = 1;
            } else {
                paymentType = 0;
            }
        }
        binding.toolbar.title.setText(R.string.gpay);
        binding.toolbar.actionButton.setVisibility(View.INVISIBLE);
        // The close button and back press both go through the debounced close instead of finishing
        // directly.
        binding.toolbar.closeButton.setOnClickListener(view -> scheduleClose());

        PayTMWebFragment fragment = PayTMWebFragment.newInstance(url, true);
        // The fragment is added under a fixed tag, and commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment,
                        String.format(Locale.US, "fragment_tag_%s", WebPaymentActivity.class.getSimpleName()))
                .commitAllowingStateLoss();

        // Refreshes the starting balance after the account info fetch returns.
        disposables.add(InfoCacheManager.getInstance().fetchAccountInfo((ResponseCallback<VCProto.AccountInfo>) accountInfo -> onAccountInfo(accountInfo)));
    }

    private void onAccountInfo(VCProto.AccountInfo accountInfo) {
        // Rereads the balance through AccountUtils instead of using the passed account info.
        AccountUtils.getInstance();
        originGems = AccountUtils.getCoins(AccountUtils.getUserAccount());
    }

    private Bundle getPaymentBundle() {
        return getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
    }

    @Override
    public void onBackPressed() {
        scheduleClose();
    }

    public final void scheduleClose() {
        // Returns when onCreate has not set handler or binding, including after the empty-URL
        // finish.
        if (handler == null || binding == null) {
            return;
        }

        // Shows loading, then restarts a 500 ms timer, so several close triggers close together
        // run finishRunnable once, 500 ms after the last one.
        binding.loadingView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending finish so it cannot start a fetch after destruction, then disposes
        // the fetches still running.
        handler.removeCallbacks(finishRunnable);
        LiveUtils.disposeAll(disposables);
    }

    @Override
    public final void onPaymentResult(boolean success) {
        scheduleClose();
    }

    @Override
    public final void onPaymentFinished() {
        scheduleClose();
    }
}
