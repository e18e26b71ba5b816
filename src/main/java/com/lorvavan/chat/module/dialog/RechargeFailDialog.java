/*
 * Dialog fragment whose analytics events report a failed name, about-me, greetings or talent
 * change. newInstance stores a request code in the arguments, and onCreateView reads it back. The
 * code selects which events are logged on show and on each button: 2 name, 3 about-me, 4
 * greetings, 5 talent; any other code logs nothing. Cancel also finishes the hosting activity,
 * while re-edit only dismisses. onStart makes the dialog non-cancelable and sets its width.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ConfirmDialogBindingBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class RechargeFailDialog extends SafeDialogFragment {

    private int requestCode;

    /**
     * Keeping the code in the arguments Bundle preserves it when the fragment is re-created, which
     * would otherwise reset the field to 0.
     */
    public static RechargeFailDialog newInstance(int requestCode){
        RechargeFailDialog rechargeFailDialog = new RechargeFailDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode",requestCode);
        rechargeFailDialog.setArguments(bundle);
        return rechargeFailDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without arguments, requestCode keeps its current value, 0 on a fresh instance, which
        // matches no case and logs nothing.
        Bundle bundle = getArguments();
        if (null != bundle) {
            requestCode = bundle.getInt("requestCode", 0);
        }

        switch (requestCode) {
            case 2:
                AnalyticsReporter.logEvent("event_rechange_name_failed_show");
                break;
            case 3:
                AnalyticsReporter.logEvent("event_rechange_aboutme_failed_show");
                break;
            case 4:
                AnalyticsReporter.logEvent("event_rechange_greetings_failed_show");
                break;
            case 5:
                AnalyticsReporter.logEvent("event_rechange_talent_failed_show");
                break;
            default:
                break;

        }

        // fragment_illegal_name is bound through ConfirmDialogBindingBase, which provides the
        // cancelView and confirmView used below.
        ConfirmDialogBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_illegal_name,
                container, false);

        binding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case 2:
                        AnalyticsReporter.logEvent("event_rechange_name_failed_cancel_click");
                        break;
                    case 3:
                        AnalyticsReporter.logEvent("event_rechange_aboutme_failed_cancel_click");
                        break;
                    case 4:
                        AnalyticsReporter.logEvent("event_rechange_greetings_failed_cancel_click");
                        break;
                    case 5:
                        AnalyticsReporter.logEvent("event_rechange_talent_failed_cancel_click");
                        break;
                    default:
                        break;

                }
                // Dismisses first, then finishes the host activity only while the fragment is
                // attached, because getActivity() returns null after detach.
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case 2:
                        AnalyticsReporter.logEvent("event_rechange_name_failed_re-edit_click");
                        break;
                    case 3:
                        AnalyticsReporter.logEvent("event_rechange_aboutme_failed_re-edit_click");
                        break;
                    case 4:
                        AnalyticsReporter.logEvent("event_rechange_greetings_failed_re-edit_click");
                        break;
                    case 5:
                        AnalyticsReporter.logEvent("event_rechange_talent_failed_re-edit_click");
                        break;
                    default:
                        break;

                }
                // Re-edit leaves the host activity open, so the user returns to the screen behind
                // the dialog.
                dismiss();
            }
        });

        applyDialogWindow();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; the window check guards
        // the setLayout call below.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Together with setCanceledOnTouchOutside, this blocks the back key and outside taps,
            // leaving the two buttons to close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Width is the screen width minus twice DensityUtil.dp2px(30.0f). If that returned 90 on a
            // 1080-pixel-wide screen, the width would be 900.
            int maxWidth = UIHelper.getScreenWidth(App.getContext()) -
                    com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f) * 2;
            dialog.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
