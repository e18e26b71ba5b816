/*
 * Shows a modal dialog telling the user their coin balance is too low, with one button that closes
 * it and one that opens the coin purchase screen. The layout is inflated through data binding,
 * placed in an AlertDialog and shown right away, and an analytics event is logged for both the
 * display and the buy tap.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogBalanceNotEnoughBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.mumu.videochat.india.R;

public final class BalanceNotEnoughDialog {

    public static void show(Context context) {

        DialogBalanceNotEnoughBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_balance_not_enough, null, false);

        // The window background is made transparent so only the inflated layout's own shape is
        // drawn. Turning cancelable off means back or an outside tap does not close it, so the
        // user must press one of the two buttons.
        Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(binding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsReporter.logEvent("event_chatroom_coins_insufficient_click_paid");
                // The coin screen is started before this dialog is dismissed, with
                // "coins_insufficient" passed as the source.
                BuyCoinActivity.start(context, "coins_insufficient");
                dialog.dismiss();
            }
        });

        dialog.show();

        // The display event is logged only after show() has been called.
        AnalyticsReporter.logEvent("event_chatroom_coins_insufficient");

    }
}
