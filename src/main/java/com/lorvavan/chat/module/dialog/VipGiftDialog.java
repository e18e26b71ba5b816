/*
 * Builds and shows, in one static call, an alert dialog from the VIP gift layout. The close icon
 * dismisses it, and the coins button opens BillingActivity with the source "vip_gift" before
 * dismissing.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.RewardBaseBinding;
import com.lorvavan.chat.module.billing.vip.BillingActivity;
import com.mumu.videochat.india.R;

public final class VipGiftDialog {

    public static void show(Context context) {
        RewardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_vip_gift, null, false);
        final Dialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // A transparent background keeps the default dialog background from showing around the
        // layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do nothing, so the two buttons are the only ways to close
        // it.
        dialog.setCancelable(false);
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.getCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillingActivity.start(context, "vip_gift");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
