/*
 * Shows a guide dialog offering either more watching or a coin purchase, and logs the show and
 * each button click. Both buttons end in finish(), which is overridden to send a local "guide
 * recharge finish" broadcast before closing, so listeners learn the dialog closed whichever way it
 * ends.
 */
package com.lorvavan.chat.module.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.GuideRechargeBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.mumu.videochat.india.R;

public class GuideRecharge extends VideoChatActivity<GuideRechargeBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide_recharge;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideRecharge.class);
        context.startActivity(intent);
    }

    @Override
    public final void initData() {
        // 显示弹窗
        AnalyticsReporter.logEvent("event_guide_dialog_show");

        binding.watchMoreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                AnalyticsReporter.logEvent("event_guide_dialog_watch_more");
                finish();
            }
        });

        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                AnalyticsReporter.logEvent("event_guide_dialog_recharge");
                // The coin screen opens with source "guide_dialog" before this dialog closes.
                BuyCoinActivity.start(GuideRecharge.this, "guide_dialog");
                finish();
            }
        });
    }

    /**
     * Every close path that goes through finish() sends the broadcast, including the default back
     * handling.
     */
    @Override
    public void finish() {
        Intent intent = new Intent("com.mumu.videochat.india.ACTION_GUIDE_RECHARGE_FINISH");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.finish();
    }
}
