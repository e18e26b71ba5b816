/*
 * Shows a rating prompt that back cannot dismiss: one button closes it, the other opens the app's
 * store listing through UIHelper and closes it. The display and each choice are logged as
 * analytics events, and window transitions are suppressed on both open and close with
 * overridePendingTransition(0, 0).
 */
package com.lorvavan.chat.module.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.RateDialogBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class Rate5starActivity extends VideoChatActivity<RateDialogBase> {

    public static void start(VideoChatActivity activity) {
        Intent intent = new Intent(activity, Rate5starActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_five_star;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while this dialog is shown.
    }

    @Override
    public final void initData() {
        AnalyticsReporter.logEvent("event_rating_5stars_dialog_show");
        // primaryText is the decline choice, as its "next time" event shows.
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_rating_5stars_dialog_click_next_time");
                finish();
                overridePendingTransition(0, 0);
            }
        });

        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page opens before the event is logged, and this dialog closes right
                // after.
                UIHelper.goToGpPlayStore(Rate5starActivity.this, Uri.parse("market://details?id=com.mumu.videochat.india"));
                AnalyticsReporter.logEvent("event_rating_5stars_dialog_click_5stars");

                finish();
                overridePendingTransition(0, 0);
            }
        });
    }
}
