/*
 * Presents a limited-time offer that loads the first-recharge SKU through BillingManager2, shows
 * its coins, bonus, price and discount, and ticks a mm:ss countdown driven by CountDownManager
 * listener callbacks. Unless started with autoClose, the content grows out of the floating
 * countdown's position and shrinks back into it on close. Purchase goes straight to billing when
 * possible, or else to LearnMoreDialog. A verified purchase restarts the countdown, starts
 * luck-draw observation, signals the caller through the ResultReceiver and finishes. The listener
 * and the recharge receiver registered in initData are released in onDestroy.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CountDownBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.BillingListener;
import com.lorvavan.chat.module.billing2.BillingManager;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.ProductType;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;

public class CountDownActivity extends VideoChatActivity<CountDownBinding> implements BillingListener, CountDownManager.CountDownListener {

    public static void start(Activity activity, boolean autoClose) {
        Intent intent = new Intent(activity, CountDownActivity.class);
        // The caller is wrapped in SoftResultReceive so that a successful purchase here can open
        // FirstRushDialog on it; the zero transition leaves only the view animation visible.
        intent.putExtra("resultReceiver", new SoftResultReceive(new Handler(), activity));
        intent.putExtra("auto", autoClose);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_count_down;
    }

    /**
     * Offset from this screen's origin to the floating countdown, used as the far end of the open
     * and close translate animation.
     */
    private int startX;
    private int startY;
    private ResultReceiver resultReceiver;
    /**
     * When true the screen appears and disappears without the zoom animation.
     */
    private boolean autoClose = false;

    @Override
    public final void initData() {
        // Registered before billing starts so that any recharge broadcast closes this screen; it
        // is unregistered in onDestroy.
        MultiPaymentManager.getInstance().registerRechargeReceiver(closeReceiver);

        CountDownManager.getInstance().addListener(this);

        // BillingManager2 connects and loads SKUs, reporting back through this activity's
        // BillingListener methods, notably onSkuItemsLoaded and onBillingSetupFinished.
        billingHelper = new BillingManager2(this, this);
        billingHelper.source = "limited_time_offer";
        billingHelper.fragmentManager = getSupportFragmentManager();
        billingHelper.start();


        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.purchaseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks before the SKU has loaded do nothing.
                if (selectedSku != null) {
                    // Purchases directly if the helper allows it or the billing connection is up;
                    // otherwise shows the learn-more dialog for the same SKU.
                    if (billingHelper.canPurchase(selectedSku)
                            || billingHelper.billingHelper.connectionState == BillingManager.ConnectionState.CONNECTED) {
                        billingHelper.purchase(CountDownActivity.this, selectedSku);
                    } else {
                        LearnMoreDialog.show(CountDownActivity.this, getSupportFragmentManager(), selectedSku, "limited_time_offer");
                    }
                }
            }
        });

        Point point = CountDownManager.getInstance().getPosition();
        startX = point.x;
        // The y position is shifted up by half the difference between screen height and width,
        // e.g. on a 1080x1920 screen the shift is 420, so a countdown at y=500 gives startY=80.
        startY = point.y - (UIHelper.getScreenHeight() - UIHelper.getScreenWidth(this)) / 2;

        resultReceiver = getIntent().getParcelableExtra("resultReceiver");
        autoClose = getIntent().getBooleanExtra("auto", false);
        if (!autoClose) {
            // Passing false grows the content from the countdown's point into place; passing true
            // later plays the reverse.
            onVisibleChanged(false);
        }
    }

    /**
     * The flag means the content is currently shown. False animates alpha and scale 0 to 1 while
     * translating from (startX, startY) to 0, and true runs the same 300 ms set the other way and
     * finishes when it ends. Scaling pivots at the view's top-left corner because no pivot is
     * given.
     */
    private void onVisibleChanged(final boolean visible) {
        float alphaStart = visible ? 1f : 0f;
        float alphaEnd = visible ? 0f : 1f;
        AlphaAnimation alphaAnimation = new AlphaAnimation(alphaStart, alphaEnd);
        ScaleAnimation scaleAnimation = new ScaleAnimation(alphaStart, alphaEnd, alphaStart, alphaEnd);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                visible ? 0 : startX, visible ? startX : 0,
                visible ? 0 : startY, visible ? startY : 0);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // Fill-after keeps the last frame, so the opened content stays in place and the closed
        // content stays hidden until finish takes effect.
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visible) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.rootLayout.startAnimation(animationSet);
    }

    /**
     * Blocks a second close while the closing animation runs; nothing here resets it.
     */
    boolean closing = false;

    @Override
    public void onBackPressed() {
        if (!closing) {
            closing = true;
            if (autoClose) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                onVisibleChanged(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Logged on every destroy, whichever way the screen was closed.
        AnalyticsReporter.logEvent("event_billing_page_close");

        if (billingHelper != null) {
            billingHelper.release();
        }
        CountDownManager.getInstance().removeListener(this);
        MultiPaymentManager.getInstance().unregisterRechargeReceiver(closeReceiver);
        UIHelper.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    private BillingManager2 billingHelper;

    @Override
    public void showLearnMore(SkuItem sku) {

    }

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> skuItems) {
        // Only the first SKU of the first-recharge type is offered. A missing or empty list leaves
        // selectedSku null, so the purchase button and onBillingSetupFinished do nothing.
        List<SkuItem> skuItemList = skuItems.get(ProductType.FIRST_RECHARGE.value);
        if (skuItemList == null || skuItemList.isEmpty()) {
            reportLoadFailure("empty");
            return;
        }
        selectedSku = skuItemList.get(0);
        // Logs the offer-show event once per screen, with either "empty" or the chosen product id
        // as the reason.
        reportLoadFailure(selectedSku.getProductId());

        binding.coinsText.setText(String.valueOf(selectedSku.getCounts()));

        int rewardCounts = selectedSku.getRewardCounts();
        if (rewardCounts > 0) {
            binding.bonusText.setVisibility(View.VISIBLE);
            binding.bonusText.setText(getString(R.string.give_coins, String.valueOf(rewardCounts)));
        } else {
            binding.bonusText.setVisibility(View.GONE);
        }

        binding.priceText.setText(String.valueOf(selectedSku.getPrice()));

        float discount = selectedSku.getDiscount();
        if (discount > 0) {
            binding.discountLayout.setVisibility(View.VISIBLE);
            // The discount is a fraction shown times 100, e.g. 0.5 is displayed as "50.0".
            binding.discountText.setText(String.valueOf(discount * 100));
        }
    }

    @Override
    public void onPurchaseResult(CallbackResult<Map<String, com.android.billingclient.api.Purchase>> callbackResult) {

    }

    @Override
    public void onPurchaseVerifyStart(boolean isSkuProduct) {

    }

    @Override
    public void onPurchaseVerifyEnd(boolean isSkuProduct) {

    }


    private boolean emptyReported = false;
    /**
     * The first call wins: later calls, whatever their reason, are dropped by the emptyReported
     * flag.
     */
    private void reportLoadFailure(String reason) {
        if (!emptyReported) {
            emptyReported = true;
            AnalyticsReporter.logLimitedTimeOfferShow(reason, autoClose);
        }
    }

    /**
     * Holds the launching activity through a SoftReference so this receiver, carried in the
     * intent, does not keep it strongly reachable. Results run on the Handler created in start, on
     * the thread that called start.
     */
    static class SoftResultReceive extends ResultReceiver {
        private SoftReference<Activity> activityRef;

        public SoftResultReceive(Handler handler, Activity activity) {
            super(handler);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Only RESULT_OK, sent after a verified purchase, leads to FirstRushDialog, and only
            // if the activity is still alive.
            if (UIHelper.isActivityAlive(activityRef.get())) {
                if (resultCode == RESULT_OK) {
                    FirstRushDialog.showIfNeeded(activityRef.get());
                }
            }
        }
    }

    /**
     * Any recharge broadcast restarts the countdown and closes this screen, while the luck draw is
     * observed only when the broadcast reports success.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CountDownManager.getInstance().restartCountDown();
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                CountDownManager.getInstance().observeLuckDraw();
            }
            finish();
        }
    };

    private SkuItem selectedSku;

    /**
     * After billing setup, a loaded SKU is bought right away on success or sent to the learn-more
     * dialog on failure.
     */
    @Override
    public void onBillingSetupFinished(CallbackResult callbackResult) {
        if (selectedSku != null) {
            if (callbackResult.isSuccess()) {
                billingHelper.purchase(CountDownActivity.this, selectedSku);
            } else {
                LearnMoreDialog.show(CountDownActivity.this, getSupportFragmentManager(), selectedSku, "limited_time_offer");
            }
        }
    }

    @Override
    public void onPurchaseVerifyResult(VCProto.IABVerifyResponse response, boolean isSkuProduct, SkuType skuType, com.android.billingclient.api.Purchase purchase) {
        dismissLoading();
        // Results with isSkuProduct true are ignored here.
        if (!isSkuProduct) {
            boolean success = IabVerifier.isVerifySuccess(response);
            if (success) {
                CountDownManager.getInstance().restartCountDown();
                CountDownManager.getInstance().observeLuckDraw();
                LBEToast.makeToastFromResource(this, R.string.purchase_success, Toast.LENGTH_SHORT).show();
                // Notifies the launching activity through SoftResultReceive before this screen
                // closes.
                resultReceiver.send(RESULT_OK, null);
                finish();
            } else {
                LBEToast.makeToastFromResource(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConsumeResult(CallbackResult<String> callbackResult) {

    }

    @Override
    public void onStopTime(boolean isFinish) {

    }

    @Override
    public void onStartTime(int time) {

    }

    @Override
    public void onTime(int time) {
        // Reaching zero closes the offer.
        if (time == 0) {
            finish();
        } else {
            // Seconds are split into zero-padded minutes and seconds, e.g. 125 becomes "02" and
            // "05"; minutes above 99 show three digits.
            int minute = time / 60;
            int second = time % 60;
            String minuteStr = (minute < 10 ? "0" : "") + minute;
            String secondStr = (second < 10 ? "0" : "") + second;
            this.binding.minutesText.setText(minuteStr);
            this.binding.secondsText.setText(secondStr);
        }
    }

    @Override
    public void onMove(int deltaX, int deltaY) {

    }
}
