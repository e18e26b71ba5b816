/*
 * An activity styled as a rating prompt that asks whether the user enjoys the app. "Not really"
 * leads to the suggestion screen and the positive answer leads to the five-star screen. In each
 * case this activity finishes with transition animations turned off. The "source" extra set by
 * start() is passed to the display analytics.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.DialogRateEnjoyBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

public class RateEnjoyActivity extends VideoChatActivity<DialogRateEnjoyBinding> {


    /**
     * The back press is swallowed, so the screen only closes through one of its two buttons.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public final void initData() {
        String source = getIntent().getStringExtra("source");
        AnalyticsReporter.logRatingDialogShow(source);
        binding.notReally.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen is started before finish(), and both transitions are set to none
                // so the swap does not animate.
                RateSuggestionActivity.start(RateEnjoyActivity.this);
                AnalyticsReporter.logEvent("event_rating_dialog_click_not_really");
                finish();
                overridePendingTransition(0, 0);
            }
        });

        binding.really.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate5starActivity.start(RateEnjoyActivity.this);
                finish();
                overridePendingTransition(0, 0);
            }
        });


    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_enjoy;
    }

    /**
     * Launches the prompt with the given source and turns off the opening transition of the
     * calling activity.
     */
    public static void start(Activity activity, String source) {
        Intent intent = new Intent(activity, RateEnjoyActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
