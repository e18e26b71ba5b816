/*
 * Collects an account name and password in a dialog and passes both, trimmed, to an
 * AccountLoginListener that the caller assigns before showing it; the dialog sends no request
 * itself. The password field starts masked, and a toggle button switches between masked and
 * visible text while keeping the cursor at the end. On start the window is sized to the screen
 * width less 30 dp on each side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogAccountLoginBinding;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class AccountLoginDialog extends SafeDialogFragment {

    /**
     * Assigned by the host after newInstance; there is no setter. If it is null the login button
     * does nothing, and it is not stored in the arguments, so a fragment recreated by the system
     * has none.
     */
    AccountLoginListener listener;


    public static AccountLoginDialog newInstance() {
        Bundle args = new Bundle();

        AccountLoginDialog fragment = new AccountLoginDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Tracks the toggle state; each tap flips it, and the icon shows eye_close_dark while the text
     * is visible.
     */
    private boolean passwordVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        DialogAccountLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login,
                null, false);

        binding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.loginButton.setOnClickListener(v -> {
            if (listener != null) {
                String account = binding.accountInput.getText().toString().trim();
                String pwd = binding.passwordInput.getText().toString().trim();
                listener.onLogin(account, pwd);
            }
        });
        binding.passwordToggle.setOnClickListener(v -> {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Puts the cursor after the last character, so typing continues at the end after the
            // input type changes.
            binding.passwordInput.setSelection(binding.passwordInput.getText().length());
            binding.passwordToggle.setImageResource(passwordVisible ? R.drawable.eye_close_dark : R.drawable.eye_open_dark);
        });
        // Sets the initial masked state to match passwordVisible being false.
        binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(App.getContext())
                    - DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface AccountLoginListener {
        void onLogin(String account, String pwd);
    }
}
