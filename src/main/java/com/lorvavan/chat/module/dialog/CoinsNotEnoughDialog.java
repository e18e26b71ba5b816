/*
 * Shows a bottom-animated, cancelable dialog when the user cannot afford to send a message. It
 * offers a close button, a coin path and a VIP subscription path. show() picks the message text
 * based on whether free messages remain, and showWithMessage() builds, shows and sizes the dialog.
 * Each button logs its own analytics event before dismissing.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogCoinsNotEnoughBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class CoinsNotEnoughDialog {

    public static void show(Context context, int amount) {
        String messageBody;
        // Any free-message count above zero selects the "coin or VIP" text. A count of zero or
        // below selects the variant without the free-message wording.
        if (InfoCacheManager.getInstance().getFreeMsgs() > 0) {
            messageBody = App.getContext().getResources().getString(R.string.get_coin_or_vip);
        } else {
            messageBody = App.getContext().getResources().getString(R.string.get_coin_or_vip_no_free_msg);
        }
        showWithMessage(context, amount, messageBody);
    }

    public static void showWithMessage(final Context context, int amount, String messageBody) {

        // Only Activity contexts are checked for being alive, and a dead Activity returns before
        // anything is built. Other contexts go straight on to building the dialog.
        if (context instanceof Activity) {
            if (!LiveUtils.isActivityAlive(((Activity) context))) {
                return;
            }
        }

        DialogCoinsNotEnoughBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_conis_not_enough, null, false);

        final Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(binding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnim);
        dialog.setCancelable(true);

        // A bad window token during show() is swallowed. The code still goes on to set the text,
        // attach listeners, log the show event and size the dialog.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

        // The message and click listeners are bound after show(). That works because the binding's
        // views already exist once inflated.
        binding.messageText.setText(messageBody);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        binding.buyCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_chatroom_send_message_coins_insufficient_click_paid");
                // The coin button hands off to the message send gate with a fixed source string
                // rather than opening a purchase screen directly.
                MessageSendGate.showFreeMessageIntercepted(context, "source_no_paid_user_not_enough_message");
                dialog.dismiss();
            }
        });

        binding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_chatroom_send_message_coins_insufficient_click_vip");
                NewVipSubActivity.start(view.getContext(), "free_message_dialog");
                dialog.dismiss();
            }
        });
        AnalyticsReporter.logEvent("event_chatroom_send_message_coins_insufficient_show");
        // Sizing is applied last, after the dialog has been shown.
        UIHelper.setDialogSize(dialog, 30);
    }
}
