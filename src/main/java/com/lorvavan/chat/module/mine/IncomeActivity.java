/*
 * Shows the signed-in user's daily, weekly, monthly and total income. It logs a page-show event,
 * and then, if cached user info exists, asks the account service about that user's jid with the
 * action StoragePaths.TAB_THIRD. The four labels are filled from the first account-details record
 * as plain numbers. The request is bound to the DESTROY event, and the loading indicator is
 * dismissed on both outcomes.
 */
package com.lorvavan.chat.module.mine;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityIncomeBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class IncomeActivity extends VideoChatActivity<ActivityIncomeBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public final void initData() {
        // The event is logged before the user-info check, so it is recorded even when no request
        // follows.
        AnalyticsReporter.logEvent("event_me_income_show");
        VCProto.UserInfo info = InfoCacheManager.getInstance().getUserInfo();
        // Without cached user info, no request is made and the labels keep their layout text.
        if (info != null) {
            showLoading();
            RequestParams params = RequestParams.create()
                    .put("targetJid", new String[]{info.jid})
                    .put("action", StoragePaths.TAB_THIRD);
            ApiProvider.requestAccountService(
                    bindUntilEvent(ActivityEvent.DESTROY),
                    params,
                    addCallback(new ApiCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
                            dismissLoading();
                            // Only the first details record is read. If there is none, the labels
                            // stay unchanged after the loading indicator is dismissed.
                            VCProto.AccountDetails detail = LiveUtils.getFirstAccountDetails(response);
                            if (detail != null) {
                                // Income values are shown through String.valueOf with no
                                // formatting. For example, 1250 is shown as "1250".
                                binding.tvDailyIncome.setText(String.valueOf(detail.dailyIncomes));
                                binding.tvWeeklyIncome.setText(String.valueOf(detail.weeklyIncomes));
                                binding.tvMonthlyIncome.setText(String.valueOf(detail.monthlyIncomes));
                                binding.tvTotalIncome.setText(String.valueOf(detail.totalIncomes));
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            dismissLoading();
                        }
                    }));
        }
    }
}
