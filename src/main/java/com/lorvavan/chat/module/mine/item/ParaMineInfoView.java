/*
 * Header view that shows the signed-in user's avatar, name and VIP badge, or a sign-in button for
 * visitors. init registers it with InfoCacheManager for account and profile changes, and destroy
 * unregisters both listeners. bindData sets every click handler and the visitor-dependent
 * visibilities, then resolves mUser, either from the chat core user for the current jid or from
 * the cached current user, and updateUserInfo paints it. An account change reruns bindData in
 * full, while a profile change only replaces mUser and repaints.
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.databinding.MineHeaderBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.AccountInfoDialog;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.UserProfileListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;

public class ParaMineInfoView extends BaseView<MineHeaderBinding, MineItemInfo> implements AccountInfoListener, UserProfileListener {
    /**
     * Profile shown in the header; it is null until bindData or a profile change sets it, and the
     * edit clicks do nothing while it is null.
     */
    private UserProfile mUser;

    public ParaMineInfoView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        InfoCacheManager.getInstance().addAccountInfoListener(this);
        InfoCacheManager.getInstance().addUserProfileListener(this);
    }

    @Override
    public void bindData(MineItemInfo data) {
        // The cast needs this view to be created with an AppCompatActivity as its context,
        // otherwise the click throws ClassCastException.
        mDataBinding.userIdIcon.setOnClickListener(view -> {
            AnalyticsReporter.logEvent("event_me_account_click");

            new AccountInfoDialog()
                    .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "AccountInfoDialog");
        });

        mDataBinding.loginButton.setOnClickListener(view -> {
            LoginActivity.startFromVisitor(getContext(), true, "me_signin");
        });

        mDataBinding.mineEdit.setOnClickListener(v -> {
            AnalyticsReporter.logEvent("event_me_click_profile");

            if (mUser != null) {
                UserDetailActivity.startWithProfile(getContext(), mUser, "me_profile", null);
            }
        });
        // Exactly one of sign-in and edit is shown: visitors get the login button and everyone
        // else gets the edit entry.
        mDataBinding.loginButton.setVisibility(isVisitor() ? View.VISIBLE : View.GONE);
        mDataBinding.mineEdit.setVisibility(isVisitor() ? View.GONE : View.VISIBLE);

        mDataBinding.bottomLayout.setOnClickListener(v -> {
            if (isVisitor()) {
                LoginActivity.startFromVisitor(getContext(), true, "me_signin");
            } else {
                AnalyticsReporter.logEvent("event_me_click_profile");

                if (mUser != null) {
                    UserDetailActivity.startWithProfile(getContext(), mUser, "me_profile", null);
                }
            }
        });

        // If the current jid resolves to a chat core user, that user is converted; a failure there
        // falls back to the cached current user, as does a missing jid or user.
        User jChatUser = ChatSdk.core().loadUserFromJid(InfoCacheManager.getCurrentUserJid());
        if (!TextUtils.isEmpty(InfoCacheManager.getCurrentUserJid()) && jChatUser != null) {
            RxSchedulers.subscribe(Observable.just(jChatUser), jChatUser1 -> {
                mUser = UserProfile.convert(jChatUser1);
                updateUserInfo();
            }, throwable -> {
                throwable.printStackTrace();

                //获取新用户信息失败，使用缓存的用户信息
                mUser = UserProfile.convert(ChatSdk.currentUser());
                if (mUser != null) {
                    updateUserInfo();
                }
            });
        } else {
            mUser = UserProfile.convert(ChatSdk.currentUser());
            if (mUser != null) {
                updateUserInfo();
            }
        }
    }

    /**
     * A visitor is anyone with no cached user info or with role value 3; this is reread on every
     * call, so a rebind picks up role changes.
     */
    private boolean isVisitor() {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        if (userInfo == null || userInfo.role == 3) {
            return true;
        }
        return false;
    }

    /**
     * Requires mUser to be non-null; the avatar request layers disallowHardwareConfig over the
     * shared avatar options, and any exception while binding is only printed, so the header can be
     * left partly filled.
     */
    private void updateUserInfo() {
        try {
            ImageView imageView = mDataBinding.avatar;
            String updatedAt = mUser.getAvatarUrl();
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().disallowHardwareConfig();
            if (imageView != null) {
                Glide.with(imageView.getContext()).load(updatedAt).apply(GlideUtils.getAvatarOptions().apply(options)).into(imageView);
            }
            mDataBinding.userName.setText(mUser.getName());
            mDataBinding.vipLogo.setVisibility(AccountUtils.refresh().isVip() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_info_layout;
    }

    public void destroy() {
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        InfoCacheManager.getInstance().removeUserProfileListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo newAccountInfo) {
        // bindData never reads its argument, so null is safe; rebinding refreshes the
        // visitor-dependent buttons and reloads the user.
        bindData(null);
    }

    @Override
    public void onChange(UserProfile userProfile) {
        mUser = userProfile;
        updateUserInfo();
    }
}
