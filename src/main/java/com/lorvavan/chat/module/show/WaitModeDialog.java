/*
 * Shows a full-screen, non-cancelable waiting dialog, which ShowFragment opens once camera
 * permission is granted. It plays a loading animation and has WebRtcManager show the local video
 * view in its container. Both start in onStart and stop in onStop, so they run only while the
 * dialog is started. The action button logs the click and dismisses the dialog.
 */
package com.lorvavan.chat.module.show;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.WaitModeBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class WaitModeDialog extends SafeDialogFragment {

    public static WaitModeDialog newInstance() {
        Bundle args = new Bundle();
        WaitModeDialog fragment = new WaitModeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and used by onStart and onStop, which the fragment lifecycle calls after
     * it.
     */
    private WaitModeBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wait_mode, null, false);
        binding.actionButton.setOnClickListener(this::onDismissClick);
        // Places the loading view at 63% of the screen height minus 85% of the width, using
        // integer division: a 2000 by 1080 screen gives 1260 minus 918, a margin of 342. A zero or
        // negative result keeps the layout's own margin.
        int topMargin = NetworkUtils.getScreenHeight() * 63 / 100 - NetworkUtils.getScreenWidth() * 85 / 100;
        if (topMargin > 0) {
            ((ConstraintLayout.LayoutParams) binding.loadingView.getLayoutParams()).topMargin = topMargin;
        }
        setCancelable(false);

        AnalyticsReporter.logWaitModeShow();

        return binding.getRoot();
    }

    private void onDismissClick(View view) {
        AnalyticsReporter.logWaitModeStopClick();

        dismissAllowingStateLoss();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        binding.loadingView.startLoading();
        // The local video view is attached only while the dialog is started, and hideLocalView in
        // onStop detaches it.
        WebRtcManager.getInstance().showLocalView(binding.containerLayout, false);
    }

    @Override
    public final void onStop() {
        // Undone in reverse order of onStart, before the superclass stops the dialog.
        WebRtcManager.getInstance().hideLocalView();
        binding.loadingView.stopLoading();
        super.onStop();
    }
}
