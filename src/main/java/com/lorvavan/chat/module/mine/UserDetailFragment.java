/*
 * Shows one user's profile page, with a banner sized to the screen width, ID, age badge, country,
 * sent gifts, tycoon badge, and follow and chat controls. setEnabled reads the arguments from
 * newInstance, shows the bundled profile or fetches the user, and in parallel requests account
 * info for the ID, gifts and VIP state. updateActionButtons then sets up the toolbar's edit or
 * report action, loads the avatar, and wires follow toggling when the viewer and the viewed user
 * differ in anchor role. The fields userProfile, jid and fromCard are shared by all of these
 * steps. A RESULT_OK activity result reruns setEnabled(true), which always refetches the user.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.FragmentAnchorDetailBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.ObservableScrollView;
import com.lorvavan.chat.ui.widgets.VisitorDialog;
import com.lorvavan.chat.ui.widgets.VisitorDialogConfirmListener;
import com.lorvavan.chat.ui.widgets.VisitorDialogCancelListener;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ViewBackgroundTarget;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.functions.Consumer;

public class UserDetailFragment extends BindingVisibilityFragment<FragmentAnchorDetailBinding> {

    /**
     * Set from the bundle or from the fetched User; updateActionButtons and loadAvatar dereference
     * it, so they only run after it is assigned.
     */
    protected UserProfile userProfile;
    /**
     * Jid of the user being shown; it is compared with the cached own jid in isSelf.
     */
    protected String jid;
    /**
     * Read from the "fromCard" argument, which newInstance never puts, so it is false unless
     * another caller adds it.
     */
    protected boolean fromCard;

    /**
     * The keys "jid", "source" and "user" are read back in setEnabled; a null profile makes the
     * fragment fetch the user instead.
     */
    public static UserDetailFragment newInstance(String jid, UserProfile profile, String detailFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("jid", jid);
        bundle.putString("source", detailFrom);
        bundle.putParcelable("user", profile);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void tryLazyInit() {
        // The toolbar background starts invisible, and outside lite mode the scroll listener fades
        // it in.
        binding.toolbarBg.setAlpha(0);
        if (!App.liteMode) {
            binding.osvDetail.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
                @Override public void onScrolled(ObservableScrollView sv, int x, int y, int oldX, int oldY) {
                    // The ID line hides once the content scrolls more than 10 px.
                    binding.tvId.setVisibility(y > 10 ? View.GONE : View.VISIBLE);
                    // Alpha grows linearly over 800 px of scroll: y=400 gives 0.5, and past y=560
                    // it exceeds 0.7, so the toolbar frame switches to the solid header colour.
                    float alpha = y > 0 ? (float) y / 800 : 0;
                    binding.flToolbar.setBackgroundResource(alpha > 0.7 ? R.color.user_detail_header_scroll_bg : R.color.transparent);
                    binding.toolbarBg.setAlpha(alpha);
                }
            });
        }
        ViewGroup.LayoutParams params = binding.flBanner.getLayoutParams();
        // The banner is made as tall as the screen is wide.
        params.height = UIHelper.getScreenWidth(getContext());
        binding.flBanner.setLayoutParams(params);
        binding.dgvGifts.setTitleRes(R.string.sent_gifts);
        // First load: false lets analytics be logged and lets the bundled profile be shown without
        // a request.
        setEnabled(false);
    }

    /**
     * A true argument means a reload after an activity result: analytics are skipped and the user
     * is always fetched, even if the bundle holds a profile.
     */
    private void setEnabled(boolean onActivityResult) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String detailFrom = bundle.getString("source");
        fromCard = bundle.getBoolean("fromCard");
        jid = bundle.getString("jid");
        // The chat view gets the target before the empty check, so a null or empty jid is still
        // passed to it.
        binding.cbvChat.setTargetJid(jid);
        // With no jid, neither the profile nor the account info is loaded.
        if (TextUtils.isEmpty(jid)) {
            return;
        }
        if (!onActivityResult) {
            AnalyticsReporter.logDetailsPageShow(detailFrom);
        }
        userProfile = bundle.getParcelable("user");
        if (userProfile != null && !onActivityResult) {
            binding.setProfile(userProfile);
            updateActionButtons();
            updateAge(userProfile);
        } else {
            // The loading dialog is dismissed in both callbacks.
            showLoadingDialog();
            ApiHelper.requestUser(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), jid, addCallback(new ApiCallback<User>() {

                @Override
                public void onSuccess(User user) {
                    dismissLoading();
                    userProfile = UserProfile.convert(user);
                    binding.setProfile(userProfile);
                    updateActionButtons();
                    updateAge(userProfile);
                }

                @Override public void onFail(String message) {
                    dismissLoading();
                }
            }));
        }

        // Account info is requested for a single-element jid array, and only the first result is
        // read below.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", StoragePaths.TAB_SECOND);
        ApiProvider.requestAccountService(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), params, addCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
            @Override
            public void onSuccess(VCProto.AccountServiceResponse response) {
                if (response.accountInfo != null && response.accountInfo.length > 0) {
                    VCProto.AccountInfo accountInfo = response.accountInfo[0];
                    if (accountInfo != null) {
                        binding.tvId.setText(getString(R.string.user_id, accountInfo.id));
                        binding.dgvGifts.setGifts(getSentGifts(accountInfo));

                        updateAccountInfo(accountInfo);
                    }
                } else {
                    // With no account info, the ID is cut from the jid between the first "_" and
                    // the first "@": for "ab_12345@host", start 3 and end 8 give "12345". With no
                    // underscore, start becomes 0 and the whole prefix is used; with no "@", no ID
                    // is shown.
                    int startIndex = jid.indexOf("_") + 1;
                    int endIndex = jid.indexOf("@");

                    if (startIndex >= 0 && endIndex > startIndex) {
                        String userId = jid.substring(startIndex, endIndex);
                        binding.tvId.setText(getString(R.string.user_id, userId));
                    }
                }
                // The age is recomputed here because the profile or the cached main info may have
                // arrived since the first attempt.
                updateAge(userProfile);
            }

            @Override
            public void onFail(String message) {

                // On failure the same jid-derived ID is shown, but the age is not refreshed.
                int startIndex = jid.indexOf("_") + 1;
                int endIndex = jid.indexOf("@");

                if (startIndex >= 0 && endIndex > startIndex) {
                    String userId = jid.substring(startIndex, endIndex);
                    binding.tvId.setText(getString(R.string.user_id, userId));
                }

            }
        }));
    }

    /**
     * The age is based on the server time from the cached main info rather than the device clock;
     * nothing changes while either input is null.
     */
    private void updateAge(UserProfile userProfile) {
        VCProto.MainInfoResponse mainInfoResponse = InfoCacheManager.getInstance().getMainInfo();
        // The profile may still be loading when the account info arrives
        if (mainInfoResponse != null && userProfile != null) {
            int age = AgeUtils.getAge(mainInfoResponse.serverTime, userProfile.getBirthday());
            setBadgeCount(binding.tvGender, age);
        }
    }

    /**
     * A count of zero hides the view; any other value, negative included, is shown as text.
     */
    private static void setBadgeCount(TextView textView, int count) {
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(count));
        }
    }

    /**
     * With no userAccount, neither the VIP flag nor the badge is touched, so the layout defaults
     * stay.
     */
    protected void updateAccountInfo(VCProto.AccountInfo accountInfo) {
        if (accountInfo.userAccount != null) {
            binding.toolbar.setVip(accountInfo.userAccount.isVip);
            setTycoonBadge(String.valueOf(accountInfo.userAccount.tycoonValue),
                    R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white);
        }
    }

    /**
     * Returns null when there is no userAccount; the result goes straight to the gift view.
     */
    protected Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        if (accountInfo.userAccount != null) {
            return accountInfo.userAccount.sentGifts;
        }
        return null;
    }

    /**
     * Set the tycoon level badge
     *
     * @param valueText tycoon value
     * @param bgRes background resource for badge
     * @param starRes star icon resource for badge
     */
    protected final void setTycoonBadge(String valueText, int bgRes, int starRes) {
        binding.tvLike.setText(valueText);
        binding.tvLike.setBackgroundResource(bgRes);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first to a 10 dp
        // square or the star would not size as intended.
        Drawable drawable = getResources().getDrawable(starRes);
        int starSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        drawable.setBounds(0, 0, starSize, starSize);
        binding.tvLike.setCompoundDrawables(drawable, null, null, null);
    }

    protected void updateActionButtons() {
        // A viewer of the same role gets no toolbar action for another user; the viewer's own page
        // gets edit and every other case gets report.
        if (isSameSession() && !isSelf()) {
            binding.toolbar.setConfirmResource(0);
            binding.toolbar.setOnConfirmClickListener(null);
        } else {
            binding.toolbar.setConfirmResource(isSelf() ? R.drawable.ic_detail_edit : R.drawable.ic_detail_report);
            binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (isSelf()) {
                        VCProto.UserInfo user = InfoCacheManager.getInstance().getUserInfo();
                        // A missing cached user or role 3 is treated as a visitor, who is offered
                        // login instead of the editor.
                        if (user == null || user.role == 3) {
                            VisitorDialog visitorDialog = new VisitorDialog(getActivity());
                            visitorDialog.reminderBinding.secondText.setOnClickListener(new VisitorDialogConfirmListener(visitorDialog, view -> LoginActivity.startFromVisitor(getActivity(), true, "details")));
                            visitorDialog.reminderBinding.firstText.setOnClickListener(new VisitorDialogCancelListener(visitorDialog));
                            visitorDialog.show();
                        } else {
                            UserEditActivity.start(getActivity());
                        }
                    } else {
                        // For a blocked jid, BlockUtils handles the prompt and the report dialog
                        // is skipped.
                        if (BlockUtils.showIfBlocked(jid)) {
                            return;
                        }
                        ReportDialogFragment.newInstance(jid, "details")
                                .show(getFragmentManager(), "ReportFragment");
                    }
                }
            });
        }
        // The avatar is reloaded each time the buttons are refreshed, including after a reload
        // result.
        loadAvatar();
        // Follow and chat controls are wired only when the two users' anchor roles differ.
        if (!isSameSession()) {
            binding.cbvChat.init("details", new LikeButtonListener() {
                @Override public void onLike(LikeButton button) {
                    toggleFollow();
                }

                @Override public void onUnlike(LikeButton button) {
                    toggleFollow();
                }
            }, getChildFragmentManager(), fromCard);

            // The initial follow state arrives asynchronously and is dropped if the fragment is
            // destroyed first.
            RxSchedulers.subscribe(co.weldania.core.ChatSdk.api().isFollowing(jid),
                    bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), new Consumer<Boolean>() {
                        @Override public void accept(Boolean isFollowing) throws Exception {
                            binding.cbvChat.setFollowView(isFollowing);
                        }
                    });
        }
        // An empty profile country falls back to the country code from the network.
        String countryCode = userProfile.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = NetworkUtils.getCountryCode();
        }
        String countryName = CountryNames.getCountryName(countryCode);
        binding.tvSite.setText(countryName);
    }

    protected final void toggleFollow() {
        // The follow control is disabled while the request runs; setFollowResult receives the
        // outcome, and the current getFollow value decides what requestFollow sends.
        binding.cbvChat.setFollowEnabled(false);
        ApiHelper.requestFollow(binding.cbvChat.getFollow(),
                bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), jid, addCallback(new ApiCallback() {
                    @Override public void onFail(String message) {
                        binding.cbvChat.setFollowResult(false);
                    }

                    @Override public void onSuccess(Object data) {
                        binding.cbvChat.setFollowResult(true);
                    }
                }));
    }

    protected void loadAvatar() {
        // The banner is hidden even when there is no URL. In that case the avatar also gets
        // no click handler.
        binding.banner.setVisibility(View.GONE);
        String avatarUrl = userProfile.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            View avatarView = binding.flBanner;
            if (avatarView != null && !TextUtils.isEmpty(avatarUrl)) {
                ((GlideRequests) Glide.with(avatarView.getContext())).load(avatarUrl)
                        .into(new ViewBackgroundTarget(avatarView));
            }
            binding.flBanner.setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View v) {

                    // The captured URL opens in the full-screen viewer, with the banner view and
                    // the "message_picture" tag passed along.
                    DisplayPictureActivity.start(UserDetailFragment.this.getActivity(), binding.flBanner, "message_picture", avatarUrl);
                }
            });
        }
    }

    /**
     * Returns false when no user info is cached, so the page then acts as another user's page.
     */
    protected final boolean isSelf() {
        VCProto.UserInfo user = InfoCacheManager.getInstance().getUserInfo();
        return user != null && TextUtils.equals(jid, user.jid);
    }

    /**
     * True when both users are anchors or neither is.
     */
    private boolean isSameSession() {
        return InfoCacheManager.isCurrentUserAnchor() == InfoCacheManager.isAnchor(jid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK triggers the reload; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            setEnabled(true);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The binding can be null if the view was never created, so the unregister call is
        // guarded.
        if (binding != null) {
            binding.cdv.removeRegister();
        }
    }
}
