/*
 * Shows a blocking dialog-style screen whose only exit is a login button: back presses do nothing,
 * and tapping the button opens the login screen tagged with the source "connection_conflict".
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ConnectConflictBinding;
import com.lorvavan.chat.module.login.LoginActivity;
import com.mumu.videochat.india.R;

public class ConnectConflictActivity extends VideoChatActivity<ConnectConflictBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_connection_conflict;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnectConflictActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while this dialog is shown.
    }

    @Override
    public final void initData() {
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source string tells the login screen why it was opened, and this activity
                // does not finish itself here.
                LoginActivity.start(v.getContext(), "connection_conflict");
            }
        });
    }

}
