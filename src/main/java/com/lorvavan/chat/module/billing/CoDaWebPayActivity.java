/*
 * Hosts a CoDa web payment page in a fragment and decides the recharge outcome by comparing gem
 * balances before and after. start packs the caller's bundle into the intent. onCreate logs a show
 * event, records the starting balance and pay state, and updates the baseline when a fresh account
 * fetch returns. Back presses, the toolbar back button and both PaymentResultListener callbacks go
 * through scheduleFinish, which debounces into closeRunnable. That runnable fetches account info
 * once, writes extra_result and extra_msg, logs event_coda_recharge_result, sends extras to
 * MultiPaymentManager and finishes.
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

import io.reactivex.disposables.Disposable;

public class CoDaWebPayActivity extends AppCompatActivity implements PaymentResultListener {
    private Handler handler;
    /**
     * Intent bundle, reused to carry extra_result and extra_msg; it is created when absent before
     * a result is written.
     */
    private Bundle extras;
    private String url = null;
    private Set<Disposable> disposables = new HashSet<>();
    private WebPaymentBinding binding = null;
    /**
     * Gem balance when the page opened, compared with the balance fetched at close; it is -1
     * before onCreate reads it.
     */
    private long originGems = -1;
    /**
     * Set to 2 when the user was already paid at open, 1 for an anchor account and 0 otherwise.
     */
    private int payState;
    private int lastKnownState = -1;

    /**
     * @param data data with EXTRA_URL specified to start with.
     */
    public static void start(Context context, Bundle data) {
        // Fails fast with an unchecked exception when the bundle is null or lacks the EXTRA_URL
        // key, though the value under that key may still be empty.
        if (data == null || !data.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        Intent intent = new Intent(context, CoDaWebPayActivity.class);
        // The whole bundle travels under extra_bundle; getExtraBundle and getUrlFromIntent read it
        // back.
        intent.putExtra("extra_bundle", data);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleManager.getInstance().appLocale;
            if (locale == null) {
                locale = LocaleManager.getInstance().systemLocale;
            }
            super.attachBaseContext(LocaleManager.wrapContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the URL check, so handler is non-null in onDestroy even when the activity
        // finishes early.
        handler = new Handler(Looper.getMainLooper());
        // getExtraBundle is called again below for the event source; both calls read the same
        // intent bundle.
        extras = getExtraBundle();
        this.url = getUrlFromIntent();

        // Initiate reporting
        AnalyticsReporter.logUrlEvent(
                "event_show_coda_wep_pay",
                LiveUtils.getSourceFromBundle(getExtraBundle()), url);

        // The show event is logged even when url is empty; only after that does the activity
        // finish without showing UI.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // From here on binding is non-null, which is what enables scheduleFinish.
        binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        if (ActivityWindowUtils.isWindowMode(this)) {
            ActivityWindowUtils.applyDialogLayout(this);
        }

        // Only payState 2, meaning already paid at open, matters when the result is judged.
        AccountUtils.refresh();
        if (AccountUtils.isPaidUser()) {
            payState = 2;
        } else {
            AccountUtils.refresh();
            if (AccountUtils.isAnchorAccount()) {
                payState = 1;
            } else {
                payState = 0;
            }
        }
        {
            // Baseline gem balance from the cached account, compared with the balance fetched at
            // close.
            AccountUtils.refresh();
            final VCProto.AccountInfo account = AccountUtils.getAccountInfo();
            originGems = AccountUtils.getCoins(account);
        }

        binding.toolbar.title.setText(R.string.coda_pay);
        binding.toolbar.actionButton.setVisibility(View.INVISIBLE);
        // The back button goes through the delayed balance check rather than closing at once.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               scheduleFinish();
                                           }
                                       }
        );

        // The payment page loads in this fragment, added to fragment_container with a tag built
        // from this class's name.
        final PayTMWebFragment paytmFragment = PayTMWebFragment.newInstance(url, true);
        final String PAY_TM_TAG = String.format(Locale.US, "fragment_tag_%s", CoDaWebPayActivity.class.getSimpleName());

        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the transaction possibly being lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, paytmFragment, PAY_TM_TAG)
                .commitAllowingStateLoss();

        // A fresh fetch triggers updateOriginGems, moving the baseline to the latest balance; the
        // subscription is tracked for disposal.
        disposables.add(InfoCacheManager.getInstance().fetchAccountInfo(info -> {
            updateOriginGems(info);
        }));
    }

    /**
     * The fetched info is ignored; the baseline is re-read from AccountUtils after a refresh.
     */
    private void updateOriginGems(VCProto.AccountInfo accountInfo) {
        AccountUtils.refresh();
        final VCProto.AccountInfo account = AccountUtils.getAccountInfo();
        originGems = AccountUtils.getCoins(account);
    }

    private Bundle getExtraBundle() {
        return getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
    }

    /**
     * Returns null when there is no intent, no bundle or no EXTRA_URL key; a key mapped to a
     * non-string value also yields null.
     */
    private String getUrlFromIntent() {
        String url = null;
        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (bundle != null && bundle.containsKey("EXTRA_URL")) {
                url = bundle.getString("EXTRA_URL");
            }
        }
        return url;
    }

    @Override
    public void onBackPressed() {
        scheduleFinish();
    }

    /**
     * Guards against reporting twice if closeRunnable runs again and a second fetch responds.
     */
    private boolean finished = false;

    /**
     * Posted by scheduleFinish after 500 ms; each run starts a new account fetch tracked in
     * disposables.
     */
    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            disposables.add(InfoCacheManager.getInstance().fetchAccountInfo(new ResponseCallback<VCProto.AccountInfo>() {
                @Override
                public void onResponse(VCProto.AccountInfo response) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    try {
                        // No response or no account means failed with invalid_response, which is
                        // still logged and sent.
                        if (response == null || response.userAccount == null) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            extras.putString("extra_result", "failed");
                            extras.putString("extra_msg", "invalid_response");
                            AnalyticsReporter.logPaymentResultBundle(
                                    "event_coda_recharge_result",
                                    "failed",
                                    "invalid_response",
                                    extras);

                            MultiPaymentManager.getInstance().sendRechargeResult(extras);
                        } else {
                            final long gemsBalance = response.userAccount.gemsBalance;

                            // A strict rise means the top-up landed: originGems 200 with
                            // gemsBalance 260 records CODA as the last successful payment and
                            // reports success, while equal balances fall through to the paid-user
                            // check.
                            if (gemsBalance > originGems) {
                                ConfigManager.getInstance().putString("last_success_payment", "CODA");
                                if (extras == null) {
                                    extras = new Bundle();
                                }
                                extras.putString("extra_result", "success");
                                extras.putString("extra_msg", "success");
                                AnalyticsReporter.logPaymentResultBundle(
                                        "event_coda_recharge_result",
                                        "success",
                                        "success",
                                        extras);
                                MultiPaymentManager.getInstance().sendRechargeResult(extras);
                            } else {
                                // Without a balance rise, a user who was not paid at open
                                // (payState 0 or 1) but is paid now still counts as success; this
                                // branch leaves last_success_payment unchanged.
                                AccountUtils.refresh();
                                if (AccountUtils.isPaidUser() && payState != 2) {
                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    extras.putString("extra_result", "success");
                                    extras.putString("extra_msg", "success");
                                    AnalyticsReporter.logPaymentResultBundle(
                                            "event_coda_recharge_result",
                                            "success",
                                            "success",
                                            extras);
                                    MultiPaymentManager.getInstance().sendRechargeResult(extras);
                                } else {
                                    // When neither check passes, for example an unchanged balance
                                    // of 200 with payState 2, the remembered payment method is
                                    // cleared.
                                    ConfigManager.getInstance().putString("last_success_payment", "");
                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    extras.putString("extra_result", "failed");
                                    extras.putString("extra_msg", "coins_not_increased");
                                    AnalyticsReporter.logPaymentResultBundle(
                                            "event_coda_recharge_result",
                                            "failed",
                                            "coins_not_increased",
                                            extras);
                                    MultiPaymentManager.getInstance().sendRechargeResult(extras);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // fail to process server response
                        AppLogger.logError(e);
                        // The message becomes exception_ followed by the exception message, for
                        // example exception_null when the exception carries none.
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        extras.putString("extra_result", "failed");
                        extras.putString("extra_msg", String.format(Locale.US, "%s_%s", "exception", e.getMessage()));
                        AnalyticsReporter.logPaymentResultBundle(
                                "event_coda_recharge_result",
                                "failed",
                                String.format(Locale.US, "%s_%s", "exception", e.getMessage()),
                                extras);
                        MultiPaymentManager.getInstance().sendRechargeResult(extras);
                    } finally {
                        // Finishes after any branch, including the exception path.
                        finish();
                    }
                }
            }));
        }
    };

    /**
     * Public and final, so callers outside this class can also trigger the delayed check. It does
     * nothing until the content view exists, and each call restarts the 500 ms timer so bursts
     * collapse into one run.
     */
    public final void scheduleFinish() {
        if (handler == null || binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(closeRunnable);
        handler.postDelayed(closeRunnable, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate sets handler before any early return, so it is set by the time onDestroy runs.
        handler.removeCallbacks(closeRunnable);
        // Disposes the account fetches started in onCreate and in closeRunnable.
        LiveUtils.disposeAll(disposables);
    }

    /**
     * The boolean outcome is ignored; both listener callbacks defer to the balance comparison.
     */
    @Override
    public final void onPaymentResult(boolean resultCode) {
        scheduleFinish();
    }

    @Override
    public final void onPaymentFinished() {
        scheduleFinish();
    }

}
