/*
 * Settings screen with a fixed menu list and a log-out button. initData fills the menu in a fixed
 * order, and onClick maps a tapped position to its screen or link by that order. The log-out
 * button is hidden when the cached user role is 3, at start and again in onUserInfoChanged when a
 * new user info arrives. logOut shows a confirm dialog; confirming sends the logout request, and
 * on success it clears notifications and cached user data, opens the login page and sets the login
 * channel to "visitor".
 */
package com.lorvavan.chat.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.SettingBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.dialog.DismissAndRunClickListener;
import com.lorvavan.chat.module.dialog.DismissAndRunSecondaryClickListener;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.adapter.SettingAdapter;
import com.lorvavan.chat.module.setting.adapter.SettingViewHolder;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * setting activity for privacy policy, feedback,
 * rate us, about us, blocked list and log out
 */

public class SettingActivity extends VideoChatActivity<SettingBase> implements SettingViewHolder.OnItemClickListener {

    /**
     * The order here must match the cases in onClick, which choose the action from a row's
     * position.
     */
    private List<String> menuItems = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        menuItems.add(getString(R.string.privacy_policy));
        menuItems.add(getString(R.string.feedback));
        menuItems.add(getString(R.string.rate_us));
        menuItems.add(getString(R.string.about_us));
        menuItems.add(getString(R.string.blocked_list));

        SettingAdapter adapter = new SettingAdapter();
        binding.settingRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.settingRecycler.setAdapter(adapter);

        Drawable divider = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.item_divider);
        // The 16dp inset is converted to pixels before being given to the divider.
        binding.settingRecycler.addItemDecoration(new DividerItemDecoration(divider, false, false).setInset(NetworkUtils.dpToPx(16)));
        adapter.replaceItems(menuItems);
        adapter.listener = this;

        binding.setActivity(this);

        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        // With no cached user info the role counts as 0, so the log-out button stays visible.
        int role = userInfo == null ? 0 : userInfo.role;
        if (role == 3) {
            binding.logOutButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        // A null update is ignored; otherwise the button is hidden for role 3 and shown again for
        // any other role.
        if (userInfo != null) {
            if (userInfo.role == 3) {
                binding.logOutButton.setVisibility(View.GONE);
            } else {
                binding.logOutButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(int position) {
          // Adding 1 shifts each position onto its case: row 0, privacy policy, goes to case 1,
          // and row 4, blocked list, goes to case 5.
          switch (position + 1) {
            case 0:
                AnalyticsReporter.logEvent("event_set_language_page_show");
                LanguageEditActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            case 1:
                AnalyticsReporter.logEvent("event_setting_privacy_policy_show");
                String url = getString(R.string.policy_url);
                UIHelper.openUrl(this, url);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                break;

            case 2:
                AnalyticsReporter.logEvent("event_setting_click_feedback");
                ContactUsActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            case 3:
                AnalyticsReporter.logEvent("event_setting_click_rate");
                // Opens this app's store listing through the market scheme.
                Uri uri = Uri.parse("market://details?id=com.mumu.videochat.india");
                UIHelper.goToGpPlayStore(this, uri);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            case 4:
                AboutUsActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            case 5:
                BlackListActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;

            default:
                break;
        }
    }

    /**
     * Asks for confirmation first; only the yes button sends the logout request, and no just
     * closes the dialog.
     */
    public void logOut(View view) {
        // logout reminder
        Runnable yes = new Runnable() {
            @Override
            public void run() {
                AnalyticsReporter.logEvent("event_click_signout");
                UIHelper.showToast(getString(R.string.logging_out));
                hideLoading();

                // Bound to the DESTROY event so the request ends if the screen is destroyed.
                LoginManager.logoutAndDisablePush(SettingActivity.this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY), addCallback(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success notifications are cleared, the cached user data is reset, the
                        // login page opens and the login channel is set to visitor, in that order.
                        NotifyManager.cancelAll();
                        AnalyticsReporter.logResultBool("event_signout_result", true);
                        dismissLoading();
                        // clear data
                        InfoCacheManager.getInstance().reset();
                        // go to login page
                         LoginActivity.start(SettingActivity.this, "signout");
                        // 修改渠道为游客
                        ConfigManager.getInstance().put("login_channel", "visitor");
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the user stays signed in here and gets a toast.
                        AnalyticsReporter.logResultBool("event_signout_result", false);
                        dismissLoading();
                        UIHelper.showToast(getString(R.string.log_out_failed));
                    }
                }));
            }
        };

        Runnable no = new Runnable() {
            @Override
            public void run() {
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_logout = LayoutInflater.from(this).inflate(R.layout.dialog_logout_reminder, null);
        builder.setView(view_logout);
        AlertDialog dialog = builder.create();
        view_logout.findViewById(R.id.no).setOnClickListener(new DismissAndRunClickListener(dialog, no));
        view_logout.findViewById(R.id.yes).setOnClickListener(new DismissAndRunSecondaryClickListener(dialog, yes));
        // Not cancelable, so back or an outside tap cannot close it; only the yes or no button
        // does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes the screen.
     */
    public void back(View view) {
        finish();
    }

}
