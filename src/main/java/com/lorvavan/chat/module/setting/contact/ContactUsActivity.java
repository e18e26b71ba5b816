package com.lorvavan.chat.module.setting.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityContactUsBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.mumu.videochat.india.R;

/**
 * Contact screen: mail or call support at the shown address and number, or open the support chat
 * for questions and feedback.
 */
public class ContactUsActivity extends VideoChatActivity<ActivityContactUsBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initData() {
        AnalyticsReporter.logEvent("event_setting_contact_us_show");
        binding.toolbar.setTbTitle(R.string.contact_us);
        binding.emailText.setOnClickListener(this);
        binding.phoneText.setOnClickListener(this);
        binding.faqText.setOnClickListener(this);
        binding.feedbackText.setOnClickListener(this);
        binding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.emailText) {
            String email = binding.emailText.getText().toString();
            if (!TextUtils.isEmpty(email)) {
                // The user's jid goes into the mail so support can find the account.
                VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                intent.putExtra(Intent.EXTRA_TEXT, userInfo == null ? "" : "Jid:" + userInfo.jid + "\n");
                startSafely(intent);
            }
        } else if (v == binding.phoneText) {
            String phone = binding.phoneText.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                startSafely(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        } else if (v == binding.faqText || v == binding.feedbackText) {
            // No bot id: the support chat opens at its default bot.
            AiHelpSupport.openChat(null, "contact_us");
        }
    }

    private void startSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
