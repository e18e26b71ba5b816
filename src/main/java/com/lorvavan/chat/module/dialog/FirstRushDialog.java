/*
 * Shows a one-time, non-cancelable prompt to sign in or create an account, for users whose cached
 * role is 3. A stored config flag records that the prompt has been offered, so later calls return
 * early.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogTipCreateAccountBinding;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.app.ConfigManager;
import com.mumu.videochat.india.R;

public final class FirstRushDialog {

    private static void showCreateAccountTip(Context context) {
        DialogTipCreateAccountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tip_create_account, null, false);

        Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(binding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen from the visitor path with true and the
                // "visitor_paid_signin" source, then closes the prompt.
                LoginActivity.startFromVisitor(context, true, "visitor_paid_signin");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void showIfNeeded(Context context) {
        // With no cached user info, nothing is shown and the flag is left untouched.
        if (InfoCacheManager.getInstance().getUserInfo() == null) {
            return;
        }

        if (InfoCacheManager.getInstance().getUserInfo().role != 3) {
            return;
        }

        // The flag is written before the dialog is shown, so the prompt counts as offered even if
        // showing it then fails.
        boolean isShowFirst = ConfigManager.getInstance().getBoolean("is_show_first_rush_dialog");
        if (!isShowFirst) {
            ConfigManager.getInstance().putBoolean("is_show_first_rush_dialog", true);
        } else {
            return;
        }

        showCreateAccountTip(context);
    }
}
