/*
 * Shows a full-screen, non-cancelable notice that ShowFragment opens when it becomes visible while
 * the has_show_show_notice flag is unset. Confirming logs the close, dismisses the dialog and sets
 * that flag, so the notice is not offered again.
 */
package com.lorvavan.chat.module.show;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.ShowNoticeDialogBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.mumu.videochat.india.R;

public final class ShowNoticeDialog extends SafeDialogFragment {

    public static ShowNoticeDialog newInstance() {
        Bundle args = new Bundle();
        ShowNoticeDialog fragment = new ShowNoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();

        ShowNoticeDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_show_notice, null, false);
        binding.confirmButton.setOnClickListener(this::onNoticeConfirm);
        // Because the dialog is not cancelable, the confirm button is the only way out and the
        // only path that sets the flag.
        setCancelable(false);

        AnalyticsReporter.logShowTipShow();

        return binding.getRoot();
    }

    private void onNoticeConfirm(View view) {
        AnalyticsReporter.logShowTipCloseClick();

        dismissAllowingStateLoss();

        // Written after dismissal; dismissAllowingStateLoss avoids a state-loss exception if the
        // host has already saved its state.
        ConfigManager.getInstance().putBoolean("has_show_show_notice", true);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Both the dialog and its window are checked for null before the window is stretched to
        // fill the screen.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
