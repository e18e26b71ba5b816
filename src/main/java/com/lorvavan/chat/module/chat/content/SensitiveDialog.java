/*
 * Confirmation dialog fragment that receives a target jid and a text, logs a show event once its
 * view is set up, and lets the user confirm or cancel, each logged separately before dismissing.
 * The jid and text travel in the fragment arguments while the confirm listener lives only in a
 * field, and neither the back key nor an outside tap closes the dialog.
 */
package com.lorvavan.chat.module.chat.content;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvavan.chat.base.BindingRxFragment;
import com.lorvavan.chat.databinding.ButtonPairBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public class SensitiveDialog extends BindingRxFragment<ButtonPairBaseBinding> implements View.OnClickListener {
    private String targetJid = "";
    private String text = "";

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener confirmListener;

    public static SensitiveDialog newInstance(OnConfirmListener confirmListener, String targetJid, String text) {
        SensitiveDialog fragment = new SensitiveDialog();
        Bundle args = new Bundle();
        args.putString("target_jid", targetJid);
        args.putString("text", text);
        fragment.setArguments(args);

        // Not stored in the arguments, so a fragment recreated by the framework from saved state
        // has a null listener, and confirm then only logs and dismisses.
        fragment.confirmListener = confirmListener;

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so the window draws no background of its own
            // behind the layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Together with the key listener below, which consumes the back key, this leaves the two
        // buttons as the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //key监听
        dialog.setOnKeyListener(SensitiveDialog::isBackKey);
        dialog.show();

        // Sizing runs after show(); any exception here is swallowed and the window keeps its
        // default size.
        try {
            Window window = dialog.getWindow();
            // Width fills the screen minus 30 dp of padding on each side; height wraps the
            // content.
            window.getDecorView().setPadding(NetworkUtils.dpToPx(30), 0, NetworkUtils.dpToPx(30), 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }

        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sensitive_dialog;
    }

    @Override
    public final void initView() {
        binding.setClickListener(this);

        Bundle bundle = getArguments();
        // Without arguments both fields keep their initial values; with arguments, a missing key
        // yields null.
        if (bundle != null) {
            targetJid = bundle.getString("target_jid");
            text = bundle.getString("text");
        }

        AnalyticsReporter.logShieldWordShow(targetJid, text);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                AnalyticsReporter.logShieldWordSendClick(targetJid, text);
                dismiss();
                break;

            case R.id.btn_cancel:
                AnalyticsReporter.logShieldWordCancelClick(targetJid, text);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Cleared first so the listener cannot be called again after dismissal.
        confirmListener = null;

        try {
            // An IllegalStateException, such as from dismissing after state has been saved, is
            // swallowed.
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Only KEYCODE_BACK is consumed; any other key returns false and gets default handling.
     */
    private static boolean isBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }
}
