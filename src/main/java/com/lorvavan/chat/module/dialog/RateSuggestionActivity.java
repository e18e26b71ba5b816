/*
 * An activity styled as a confirm dialog that follows a negative rating answer. It offers "later",
 * which just closes it, or a path that opens a chat with the official account from the app config,
 * tagged "rating". Back presses are ignored, and every exit finishes without a transition
 * animation.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Intent;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ConfirmDialogBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.mumu.videochat.india.R;

public class RateSuggestionActivity extends VideoChatActivity<ConfirmDialogBase> {

    @Override
    public final void initData() {
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_rating_dialog_click_later");
                finish();
                overridePendingTransition(0, 0);
            }
        });

        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat is opened with the official account id from the app config, the
                // "rating" source and a null final argument, before the click is logged.
                MessageChatActivity.startWithRoot(RateSuggestionActivity.this, co.weldania.core.AppConfig.getInstance().getOfficialJid(), "rating", null);
                AnalyticsReporter.logEvent("event_rating_dialog_click_ok");
                finish();
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate_suggestion;
    }


    /**
     * Only accepts a VideoChatActivity caller and turns off that caller's opening transition.
     */
    public static void start(VideoChatActivity activity) {
        Intent intent = new Intent(activity, RateSuggestionActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {

    }
}
