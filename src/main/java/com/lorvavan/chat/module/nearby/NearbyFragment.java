/*
 * Nearby page: it shows the user's own avatar, the server-reported location and a NearbyLayout
 * filled from a nearby request. Each time the page becomes visible a fresh layout is built and a
 * request started; on hiding, the request is disposed and the layout stopped and removed, so at
 * most one of each exists. The fragment is also the layout's callback: onEmpty requests again, and
 * onClick sends VIP users to the tapped user's detail page and everyone else to the subscription
 * screen. The profile listener added in tryLazyInit is removed in onDestroy.
 */
package com.lorvavan.chat.module.nearby;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.AbstractNearbyHeaderBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.nearby.widget.NearbyLayout;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.UserProfileListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class NearbyFragment extends BindingVisibilityFragment<AbstractNearbyHeaderBinding>
        implements UserProfileListener, NearbyLayout.NearbyCallBack {
    /**
     * Current list layout; it is null while the page is hidden and is read again inside posted
     * runnables, because hiding can clear it before they run.
     */
    private NearbyLayout nearbyLayout;
    /**
     * The single in-flight nearby request, disposed before each new one and on hiding.
     */
    private io.reactivex.disposables.Disposable nearbyDisposable;
    private final int pageSize = 20;

    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();

        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void tryLazyInit() {
        super.tryLazyInit();

        UIHelper.fitStatusBarHeight(binding.spaceView);
        InfoCacheManager.getInstance().addUserProfileListener(this);

        binding.avatarImage.setOnClickListener(this::openSelfDetail);
    }

    /**
     * Opens the detail page for the current user's own jid; skipped when the fragment is detached
     * and has no context.
     */
    private void openSelfDetail(View view) {
        if (getContext() != null) {
            UserDetailActivity.startWithJid(
                    getContext(),
                    InfoCacheManager.getCurrentUserJid(),
                    "nearby",
                    UIHelper.getRoot(getContext())
            );
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_near_by;
    }

    @Override
    public final void lazyInit() {
        // Null makes showAvatar fall back to the cached profile, or fetch it when absent.
        showAvatar(null);

        addVisibilityListener((isVisible) -> {
            setEnabled(isVisible);
        });
    }

    private void setEnabled(boolean enabled) {
        if (enabled) {
            AnalyticsReporter.logEvent("event_nearby_show");

            // The event is logged before this check, so it counts even when the activity is going
            // away and nothing is shown.
            if (binding == null || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing())
                return;

            // Recreate the nearby layout each time the page becomes visible
            if (nearbyLayout != null) {
                binding.nearbyLayout.removeView(nearbyLayout);
                nearbyLayout = null;
            }

            nearbyLayout = new NearbyLayout(getContext());
            // -1 is MATCH_PARENT, so the layout fills the container in both directions.
            binding.nearbyLayout.addView(nearbyLayout, new ConstraintLayout.LayoutParams(-1, -1));
            // Posting runs the load from the UI thread's queue after the add, rather than inside
            // it.
            nearbyLayout.post(() -> {
                loadNearbyList();
            });
        } else {
            if (nearbyDisposable != null && !nearbyDisposable.isDisposed()) {
                nearbyDisposable.dispose();
            }

            if (nearbyLayout != null) {
                nearbyLayout.stopNearbyAnimation();
                binding.nearbyLayout.removeView(nearbyLayout);
                nearbyLayout = null;
            }
        }
    }

    private void loadNearbyList() {
        if (nearbyDisposable != null && !nearbyDisposable.isDisposed()) {
            nearbyDisposable.dispose();
        }

        // retry(3) resubscribes up to three times after an error, so there are at most four
        // attempts; firstOrError keeps only the first response, and if the DESTROY binding
        // completes the stream first, firstOrError turns that early completion into an error,
        // which the ignoring handler absorbs.
        nearbyDisposable = ApiProvider.requestNearBy(pageSize)
                .retry(3L)
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe((nearbyResponse) -> {
                    if (nearbyResponse == null) return;

                    showLocation(nearbyResponse);
                    if (nearbyLayout != null) {
                        nearbyLayout.post(() -> {
                            if (nearbyLayout != null) {
                                // Unlike the refresh in onEmpty, this first load also passes the
                                // fragment as the layout's callback.
                                nearbyLayout.apply(nearbyResponse, NearbyFragment.this);
                            }
                        });
                    }
                }, (throwable) -> {
                    swallowLoadError(throwable);
                });
    }

    private void showLocation(VCProto.NearbyResponse nearbyResponse) {
        if (binding == null) return;

        // A null or empty location hides the label rather than showing a blank one.
        if (TextUtils.isEmpty(nearbyResponse.location)) {
            binding.locationView.setVisibility(View.GONE);
        } else {
            binding.locationView.setText(nearbyResponse.location);
            binding.locationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onChange(UserProfile userProfile) {
        showAvatar(userProfile);
    }

    @Override
    public final void onDestroy() {
        if (binding != null) {
            binding.selfSpotLayout.removeAllViews();
            binding.nearbyLayout.removeAllViews();
        }

        if (nearbyLayout != null) {
            nearbyLayout.removeAllViews();
            // Drops runnables still queued through the layout's handler, such as posted apply
            // calls; getHandler returns null when the view is not attached, hence the check.
            android.os.Handler handler = nearbyLayout.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            nearbyLayout = null;
        }
        super.onDestroy();

        InfoCacheManager.getInstance().removeUserProfileListener(this);
    }

    /**
     * A null argument means the cached profile is used. Without an avatar URL, the current profile
     * is fetched, but only if a current jid exists, and showAvatarIfPresent comes back here only
     * when a URL is present, so the fetch never repeats in a loop.
     */
    private void showAvatar(UserProfile userProfile) {
        if (userProfile == null) {
            userProfile = InfoCacheManager.getInstance().userProfile;
        }

        if (userProfile != null && !TextUtils.isEmpty(userProfile.getAvatarUrl())) {
            GlideUtils.loadNearby(binding.avatarImage, userProfile.getAvatarUrl());
        } else {
            if (!TextUtils.isEmpty(InfoCacheManager.getCurrentUserJid())) {
                InfoCacheManager.getInstance().loadCurrentUserProfile(result -> {
                    showAvatarIfPresent(result);
                });
            }
        }
    }

    private void showAvatarIfPresent(UserProfile result) {
        if (result != null && !TextUtils.isEmpty(result.getAvatarUrl())) {
            showAvatar(result);
        }
    }

    /**
     * Refreshes the list with the same request chain as the first load, but applies the response
     * without passing a callback.
     */
    @Override
    public final void onEmpty() {
        if (nearbyDisposable != null && !nearbyDisposable.isDisposed()) {
            nearbyDisposable.dispose();
        }

        nearbyDisposable = ApiProvider.requestNearBy(pageSize)
                .retry(3L)
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe((nearbyResponse) -> {
                    if (nearbyResponse == null) return;

                    showLocation(nearbyResponse);
                    if (nearbyLayout != null) {
                        nearbyLayout.post(() -> {
                            if (nearbyLayout != null) {
                                nearbyLayout.apply(nearbyResponse);
                            }
                        });
                    }
                }, (throwable) -> {
                    swallowRefreshError(throwable);
                });
    }

    @Override
    public final void onClick(VCProto.NearbyInfo anchorInfo) {
        //打点
        AnalyticsReporter.logNearbyAnchorClick(anchorInfo);

        //点击效果：vip：用户详情页，非vip：vip订阅页
        if (InfoCacheManager.getInstance().userProfile != null && AccountUtils.refresh().isVip()) {

            if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.jid)) {
                UserDetailActivity.startWithJid(
                        getContext(),
                        anchorInfo.jid,
                        "nearby",
                        UIHelper.getRoot(getContext())
                );
            }
        } else {
            // The subscription screen opens only while the activity is still alive.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                NewVipSubActivity.start(getActivity(), "nearby");
            }
        }
    }

    /**
     * Load and refresh errors, including exhausted retries, are dropped with no state change, so
     * the layout keeps whatever it showed; the throws clause matches the RxJava Consumer lambda
     * that calls it.
     */
    private static void swallowLoadError(Throwable throwable) throws Exception {
    }

    private static void swallowRefreshError(Throwable throwable) throws Exception {
    }
}
