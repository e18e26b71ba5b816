/*
 * Shows the reward SMS rules. onCreateView logs a show event with the caller's source, fills the
 * rule text from the cached reward incomes and lets the icon close the dialog. onStart sizes the
 * window to the screen width minus 30 dp on each side.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.RulesDialogBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class RewardSmsRuleDialogFragment extends SafeDialogFragment {

    /**
     * The source tag is used only for the show event logged in onCreateView.
     */
    public static RewardSmsRuleDialogFragment newInstance(String source) {
        RewardSmsRuleDialogFragment fragment = new RewardSmsRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        applyDialogWindow();

        if (getArguments() != null) {
            AnalyticsReporter.logSmsRulesShow(getArguments().getString("source"));
        }

        RulesDialogBase view = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule, null, false);
        // reward_sms_rule_2 takes four format arguments, filled in order with getRewardIncome(1)
        // through getRewardIncome(4), each turned into text with String.valueOf.
        view.textView.setText(getString(R.string.reward_sms_rule_2,
                String.valueOf(InfoCacheManager.getRewardIncome(1)),
                String.valueOf(InfoCacheManager.getRewardIncome(2)),
                String.valueOf(InfoCacheManager.getRewardIncome(3)),
                String.valueOf(InfoCacheManager.getRewardIncome(4))));
        view.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // If dp2px(30) returns 60, a 720 px screen gives a dialog 720 - 120 = 600 px wide, with
        // the height wrapping the content.
        if (dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
