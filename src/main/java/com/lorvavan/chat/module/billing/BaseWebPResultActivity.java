/*
 * Hosts a web payment page in a fragment and judges whether the recharge succeeded by fetching
 * account info again when the user leaves or the page reports an outcome. onCreate records the
 * starting gem balance and a pay state, then re-reads the balance once a fresh account fetch
 * arrives. Back presses, the toolbar back button and both PaymentResultListener callbacks all go
 * through scheduleFinish, which debounces into closeRunnable. That runnable fetches account info,
 * writes a result and message into extras, calls the onRechargeResult hook, sends extras to
 * MultiPaymentManager and finishes. Subclasses customise behaviour through initViews and
 * onRechargeResult.
 */
package com.lorvavan.chat.module.billing;

import android.content.Context;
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

public abstract class BaseWebPResultActivity extends AppCompatActivity implements PaymentResultListener {
    private Handler handler;
    /**
     * Bundle read from the intent's extra_bundle, which also carries extra_result and extra_msg to
     * MultiPaymentManager; it may be null until a result branch creates it.
     */
    public Bundle extras;
    private String url = null;
    private Set<Disposable> disposables = new HashSet<>();
    private WebPaymentBinding binding = null;
    /**
     * Gem balance when the page opened, compared with the balance fetched at close to detect a
     * top-up; it is -1 before onCreate reads it.
     */
    private long originGems = -1;
    /**
     * Set to 2 when the user was already paid at open, 1 for an anchor account and 0 otherwise;
     * only the value 2 is tested later.
     */
    private int payState;
    /**
     * Makes sure a result is reported once, even if closeRunnable runs more than once and several
     * fetches respond.
     */
    private boolean finished = false;
    /**
     * Runs on the main handler after the debounce; it starts a fresh account fetch and tracks the
     * subscription so onDestroy can dispose it.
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
                        // A missing response or account is reported as failed with
                        // invalid_response.
                        if (response == null || response.userAccount == null) {
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            extras.putString("extra_result", "failed");
                            extras.putString("extra_msg", "invalid_response");
                            BaseWebPResultActivity.this.onRechargeResult("failed", "invalid_response");
                            MultiPaymentManager.getInstance().sendRechargeResult(extras);
                        } else {
                            final long gemsBalance = response.userAccount.gemsBalance;
                            AppLogger.logInfo("Finish: gemsBalance = " + gemsBalance + ", originGems = " + originGems);
                            // A strict rise means the top-up landed: originGems 100 with
                            // gemsBalance 150 reports success, while 100 with 100 falls through to
                            // the paid-user check.
                            if (gemsBalance > originGems) {
                                // Stores the bundle's extra_payment value as the last successful
                                // payment method.
                                ConfigManager.getInstance().putString("last_success_payment", extras.getString("extra_payment"));
                                if (extras == null) {
                                    extras = new Bundle();
                                }
                                extras.putString("extra_result", "success");
                                extras.putString("extra_msg", "success");
                                BaseWebPResultActivity.this.onRechargeResult("success", "success");
                                MultiPaymentManager.getInstance().sendRechargeResult(extras);
                            } else {
                                // Without a balance rise, a user who was not paid at open
                                // (payState 0 or 1) but is paid now still counts as success, while
                                // a user who was already paid (payState 2) cannot.
                                AccountUtils.refresh();
                                if (AccountUtils.isPaidUser() && payState != 2) {
                                    ConfigManager.getInstance().putString("last_success_payment", extras.getString("extra_payment"));
                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    extras.putString("extra_result", "success");
                                    extras.putString("extra_msg", "success");
                                    BaseWebPResultActivity.this.onRechargeResult("success", "success");
                                    MultiPaymentManager.getInstance().sendRechargeResult(extras);
                                } else {
                                    // Clears the remembered payment method so a failed attempt is
                                    // not recorded as the last success.
                                    ConfigManager.getInstance().putString("last_success_payment", "");
                                    if (extras == null) {
                                        extras = new Bundle();
                                    }
                                    extras.putString("extra_result", "failed");
                                    extras.putString("extra_msg", "coins_not_increased");
                                    BaseWebPResultActivity.this.onRechargeResult("failed", "coins_not_increased");
                                    MultiPaymentManager.getInstance().sendRechargeResult(extras);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while judging the result is reported as failed; a message
                        // of boom becomes exception_boom.
                        AppLogger.logError(e);
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        extras.putString("extra_result", "failed");
                        extras.putString("extra_msg", String.format(Locale.US, "%s_%s", "exception", e.getMessage()));
                        BaseWebPResultActivity.this.onRechargeResult("failed",
                                String.format(Locale.US, "%s_%s", "exception", e.getMessage()));
                        MultiPaymentManager.getInstance().sendRechargeResult(extras);
                    } finally {
                        // The activity finishes after every branch, including the exception path,
                        // but only on the first response because of finished.
                        finish();
                    }
                }
            }));
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 24 and above, the base context is wrapped with the app locale, falling back to
        // the system locale, so resources resolve in the chosen language.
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
        // Both extras and url may be null when the intent lacks the bundle or the key.
        extras = getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
        url = extras != null ? extras.getString("EXTRA_URL") : null;
        StringBuilder sb = new StringBuilder();
        sb.append("onCreate ");
        sb.append("mExtras [ ").append(extras).append(" ]");
        sb.append(" ");
        sb.append("mUrl [ ").append(url).append(" ]");

        // This hook runs before the URL check and before setContentView.
        initViews();
        // Without a URL the activity finishes early, leaving handler and binding null, so later
        // finish requests do nothing.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (ActivityWindowUtils.isWindowMode(this)) {
            ActivityWindowUtils.applyDialogLayout(this);
        }
        // Main-looper handler used to debounce finishing; every post and removal of closeRunnable
        // goes through it.
        handler = new Handler(Looper.getMainLooper());
        binding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        AccountUtils.refresh();
        final VCProto.AccountInfo account = AccountUtils.getAccountInfo();
        // Initial baseline taken from the cached account; the fetch at the end of onCreate may
        // replace it.
        originGems = AccountUtils.getCoins(account);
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
        binding.toolbar.title.setText(R.string.purchase);
        binding.toolbar.actionButton.setVisibility(View.INVISIBLE);
        // The toolbar back button does not close at once; it goes through the same delayed result
        // check as a back press.
        binding.toolbar.backButton.setOnClickListener(view -> {
                    onPayClick(view);
                }
        );
        // The payment page loads inside this fragment, which is added to fragment_container.
        final PayTMWebFragment paytmFragment = PayTMWebFragment.newInstance(url, true);
        // The tag is built from WebPaymentActivity's simple name.
        final String PAY_TM_TAG = String.format(Locale.US, "fragment_tag_%s", WebPaymentActivity.class.getSimpleName());

        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the transaction possibly being lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, paytmFragment, PAY_TM_TAG)
                .commitAllowingStateLoss();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("start load url ").append(url);

        disposables.add(InfoCacheManager.getInstance().fetchAccountInfo(info -> {
            updateOriginGems(info);
        }));
    }

    private void onPayClick(View view) {
        scheduleFinish();
    }

    /**
     * Ignores its argument and re-reads the baseline from AccountUtils after a refresh.
     */
    private void updateOriginGems(VCProto.AccountInfo accountInfo) {
        AccountUtils.refresh();
        final VCProto.AccountInfo account = AccountUtils.getAccountInfo();
        originGems = AccountUtils.getCoins(account);
    }

    @Override
    public void onBackPressed() {
        scheduleFinish();
    }

    /**
     * Shows the loading view and restarts a 500 ms timer, so triggers that repeat within that
     * window collapse into one run of closeRunnable; before the content view exists it does
     * nothing.
     */
    private void scheduleFinish() {
        if (binding == null || binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(closeRunnable);
        handler.postDelayed(closeRunnable, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is only created once a URL is present
        if (handler != null) {
            handler.removeCallbacks(closeRunnable);
        }
        // Disposes the tracked account fetches started in onCreate and in closeRunnable.
        LiveUtils.disposeAll(disposables);
    }

    /**
     * The boolean outcome is ignored; both listener callbacks defer to the balance check.
     */
    @Override
    public final void onPaymentResult(boolean resultCode) {
        scheduleFinish();
    }

    @Override
    public final void onPaymentFinished() {
        scheduleFinish();
    }

    /**
     * Empty hook called early in onCreate.
     */
    public void initViews() {
    }

    /**
     * Empty hook that receives the same result and message strings written into extras, called
     * just before the bundle is sent.
     */
    public void onRechargeResult(String result, String message) {
    }

}
