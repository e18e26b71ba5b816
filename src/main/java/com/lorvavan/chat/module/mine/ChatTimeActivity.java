/*
 * Shows the signed-in user's daily, weekly, monthly and total chat time. initData first bolds the
 * four right-hand labels. If cached user info exists, it then asks the account service about that
 * user's jid with the action StoragePaths.TAB_THIRD and fills the labels from the first
 * account-details record. The request is bound to the DESTROY event, so no result is delivered
 * after the activity is destroyed, and the loading indicator is dismissed on both success and
 * failure.
 */
package com.lorvavan.chat.module.mine;

import android.widget.TextView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityChatTimeBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.utility.AgeUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ChatTimeActivity extends VideoChatActivity<ActivityChatTimeBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_time;
    }

    @Override
    public final void initData() {
        // Bolding runs before the request, so it applies even when no data arrives.
        setBoldText(binding.dailyItem.getRightTextView());
        setBoldText(binding.weeklyItem.getRightTextView());
        setBoldText(binding.monthlyItem.getRightTextView());
        setBoldText(binding.totalItem.getRightTextView());

        VCProto.UserInfo info = InfoCacheManager.getInstance().getUserInfo();
        // With no cached user info, nothing is requested, no loading indicator appears, and the
        // labels keep their layout text.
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
                            // Only the first details record is used. If there is none, the loading
                            // indicator still goes away and the labels stay unchanged.
                            VCProto.AccountDetails detail = LiveUtils.getFirstAccountDetails(response);
                            if (detail != null) {
                                // Each raw time value is formatted by AgeUtils.formatTime before
                                // it is shown.
                                binding.dailyItem.setRightText(AgeUtils.formatTime(detail.dailyTimes));
                                binding.weeklyItem.setRightText(AgeUtils.formatTime(detail.weeklyTimes));
                                binding.monthlyItem.setRightText(AgeUtils.formatTime(detail.monthlyTimes));
                                binding.totalItem.setRightText(AgeUtils.formatTime(detail.totalTimes));
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            dismissLoading();
                        }
                    }));
        }
    }

    private static void setBoldText(TextView textView) {
        // Fake bold draws heavier strokes on the existing paint without changing the typeface.
        textView.getPaint().setFakeBoldText(true);
    }
}
