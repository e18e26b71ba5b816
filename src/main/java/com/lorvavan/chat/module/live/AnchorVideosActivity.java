/*
 * Builds the anchor video page from an intent that must carry the anchor jid, a UserProfile, or
 * both. Non-anchor users see a one-time guide overlay with two rounded cut-outs. The chat bar and
 * presenter are then wired up, and account, video, profile and follow-state requests start.
 * Results come back through the AnchorInfoView callbacks, which fill the pager, page indicator,
 * header and follow button. Every subscription is added to presenter.disposables, and onDestroy
 * disposes them and unregisters the presenter as an account-info listener.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.databinding.BaseChatPanelBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.adapter.AnchorVideoPagerAdapter;
import com.lorvavan.chat.module.live.present.AnchorVideoPresenter;
import com.lorvavan.chat.module.live.present.AnchorAccountConsumer;
import com.lorvavan.chat.module.live.present.AnchorAccountErrorConsumer;
import com.lorvavan.chat.module.live.present.AnchorProfileConsumer;
import com.lorvavan.chat.module.live.present.FollowStateConsumer;
import com.lorvavan.chat.module.live.present.FollowChangeDoneAction;
import com.lorvavan.chat.module.live.present.FollowChangeErrorConsumer;
import com.lorvavan.chat.module.live.view.AnchorInfoView;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * Shows an anchor's videos in a pager with a chat bar. The presenter loads the data and reports
 * back through AnchorInfoView.
 */
public class AnchorVideosActivity extends VideoChatActivity<BaseChatPanelBinding> implements AnchorInfoView {

    /**
     * Package-private and assigned only after the early-finish check in initData, so it stays null
     * when the page closes at once; onDestroy checks for that.
     */
    AnchorVideoPresenter presenter;
    private AnchorVideoPagerAdapter videoAdapter;
    /**
     * Once initData passes its check, at least one of targetJid and profile is set;
     * showUserProfile later replaces profile with the loaded one.
     */
    private String targetJid;
    private UserProfile profile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_videos;
    }

    @Override
    public void initData() {
        // Either extra is enough to open the page; with neither, the activity finishes before
        // anything else is built.
        targetJid = getIntent() != null ? getIntent().getStringExtra("EXTRA_JID") : null;
        profile = getIntent() != null ? getIntent().getParcelableExtra("user_profile") : null;
        if (TextUtils.isEmpty(targetJid) && profile == null) {
            finish();
            return;
        }

        // The guide goes only to non-anchor users, and only once. The flag is written before the
        // overlay appears, so leaving without tapping still counts as seen.
        if (!InfoCacheManager.isCurrentUserAnchor()
                && !ConfigManager.getInstance().getBoolean("guide_anchor_video_show")) {

            AnalyticsReporter.logEvent("event_new_user_guide_star_video_page_show");

            ConfigManager.getInstance().putBoolean("guide_anchor_video_show", true);

            // show hollow layout
            binding.hollowLayout.setVisibility(View.VISIBLE);

            // First cut-out is 138x48 dp, 37 dp from the top and 12 dp from the left. Under RTL it
            // is mirrored: at density 3 on a 1080 px wide screen, left = 1080 - 36 - 414 = 630.
            int rectSingleWidth = DensityUtil.dp2px(138f);
            int rectSingleHeight = DensityUtil.dp2px(48f);

            int rectSingleTop = DensityUtil.dp2px(37f);
            int rectSingleLeft = DensityUtil.dp2px(12f);
            if (NetworkUtils.isRtl()) {
                rectSingleLeft = UIHelper.getScreenWidth(this) - rectSingleLeft - rectSingleWidth;
            }
            final RectF hollowRect = new RectF(rectSingleLeft, rectSingleTop,
                    rectSingleLeft + rectSingleWidth, rectSingleTop + rectSingleHeight);
            int radius = DensityUtil.dp2px(23f);

            // Second cut-out starts one fifth of (width minus 30 dp) plus 19 dp from the left and
            // is three of those fifths minus 8 dp wide. At density 3 and 1080 px: gap = (1080 -
            // 90) / 5 = 198, left = 198 + 57 = 255, width = 594 - 24 = 570. It reuses the first
            // rectangle's 48 dp height and sits 64 dp above the bottom of the height that includes
            // the status bar.
            int diamondRectRight = DensityUtil.dp2px(19f);
            int diamondRectGap = (UIHelper.getScreenWidth(this) - DensityUtil.dp2px(30f)) / 5;
            int diamondRectLeft = diamondRectGap + diamondRectRight;
            int diamondRectTop =
                    UIHelper.getScreenHeightWithStatusBar(this) - DensityUtil.dp2px(64f) + 1;
            int diamondRectWidth = diamondRectGap * 3 - DensityUtil.dp2px(8f);
            final RectF diamondRect = new RectF(diamondRectLeft, diamondRectTop,
                    diamondRectLeft + diamondRectWidth, diamondRectTop + rectSingleHeight);

            // Both rectangles are drawn with the overlay's own paint and the same 23 dp corner
            // radius.
            binding.hollowLayout.setOnDrawHollowListener((canvas, paint) -> {
                canvas.drawRoundRect(hollowRect, radius, radius, paint);
                canvas.drawRoundRect(diamondRect, radius, radius, paint);
            });

            // Any tap anywhere on the overlay dismisses it.
            binding.hollowLayout.setOnClickListener(v -> binding.hollowLayout.setVisibility(View.GONE));
        }

        presenter = new AnchorVideoPresenter(this, this);
        binding.chatBarView.setTargetJid(getTargetJid());
        binding.chatBarView.init("star_video",
                new LikeButtonListener() {
                    @Override
                    public void onLike(LikeButton btn) {
                        // Like and unlike take the same path. The button is disabled before the
                        // request is sent, and updateFollowState picks the direction from
                        // getFollow(), not from which callback fired.
                        binding.chatBarView.setFollowEnabled(false);
                        updateFollowState();
                    }

                    @Override
                    public void onUnlike(LikeButton btn) {
                        binding.chatBarView.setFollowEnabled(false);
                        updateFollowState();
                    }
                }, getSupportFragmentManager(), false);
        // Clicks on the header icon and the content area are handled by the presenter.
        binding.topIcon.setOnClickListener(presenter);
        binding.contentLayout.setOnClickListener(presenter);

        // These must be set before the requests below, which read them through getAnchorJId.
        presenter.anchorJId = targetJid;
        presenter.profile = profile;
        // The account request sends the anchor jid as a one-element array.
        RequestParams params = RequestParams.create().put("targetJid", new String[]{presenter.getAnchorJId()})
                .put("action", StoragePaths.TAB_SECOND);
        presenter.disposables.add(RxSchedulers.subscribe(ApiProvider.requestAccountService(params),
                new AnchorAccountConsumer(presenter), new AnchorAccountErrorConsumer(presenter)));
        presenter.loadVideos();
        // A profile passed in the intent is shown at once and the user query is skipped; otherwise
        // AnchorProfileConsumer receives the queried user.
        if (presenter.profile != null) {
            presenter.view.showUserProfile(presenter.profile);
        } else {
            presenter.disposables.add(RxSchedulers.subscribe(ApiHelper.queryUser(presenter.getAnchorJId()),
                    new AnchorProfileConsumer(presenter)));
        }

        presenter.disposables.add(RxSchedulers.subscribe(
                co.weldania.core.ChatSdk.api().isFollowing(presenter.getAnchorJId()),
                new FollowStateConsumer(presenter)));
        AccountUtils.refresh();
        // vipLoaded is true only when getVipState() returns exactly 1, read right after the
        // refresh call.
        presenter.vipLoaded = AccountUtils.getVipState() == 1;

        // Registered here and removed in onDestroy, so the presenter gets account updates only
        // while the page exists.
        InfoCacheManager.getInstance().addAccountInfoListener(presenter);

        presenter.source = getIntent().getStringExtra("source");

        // log show
        AnalyticsReporter.logStarVideoPageShow(getTargetJid(), getIntent().getStringExtra("source"));

    }

    /**
     * Falls back to the profile's jid when no jid extra was given. initData's check makes profile
     * non-null in that case.
     */
    private String getTargetJid() {

        if (TextUtils.isEmpty(targetJid)) {
            return profile.getJId();
        }
        return targetJid;
    }

    // Follows or unfollows the anchor depending on the current state of the follow button
    private void updateFollowState() {
        // true means the anchor is currently followed, so an unfollow is sent; false sends a
        // follow. Both go to the presenter's done and error handlers.
        boolean follow = binding.chatBarView.getFollow();
        presenter.disposables.add(RxSchedulers.subscribe(follow
                        ? co.weldania.core.ChatSdk.api().unFollowSomeone(presenter.getAnchorJId())
                        : co.weldania.core.ChatSdk.api().followSomeone(presenter.getAnchorJId()),
                new FollowChangeDoneAction(presenter), new FollowChangeErrorConsumer(presenter)));
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        AnimationUtils2.animateVisibility(binding.progressBar, visible);
    }

    @Override
    public void showAnchorVideos(List<AnchorVideoInfo> videos) {
        // The adapter is created on the first result only, so the page listener and indicator
        // binding are attached once; later calls reuse them.
        if (videoAdapter == null) {
            videoAdapter = new AnchorVideoPagerAdapter(getSupportFragmentManager(), getTargetJid());
            binding.viewPager.setAdapter(videoAdapter);
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
            binding.circleIndicator.setViewPager(binding.viewPager);
        }

        // A null list keeps the previous pages but still jumps back to the first page.
        if (videos != null) {
            videoAdapter.videos.clear();
            videoAdapter.videos.addAll(videos);
            videoAdapter.notifyDataSetChanged();
        }
        binding.viewPager.setCurrentItem(0, false);
        // The indicator appears only with more than one page. Off-screen pages are capped at 3: 5
        // videos give 3, and 2 give 2.
        if (videoAdapter.getCount() > 1) {
            AnimationUtils2.animateVisibility(binding.circleIndicator, true);
            binding.circleIndicator.setIndicatorSize(videoAdapter.getCount(), binding.viewPager.getCurrentItem());
            binding.circleIndicator.getDataSetObserver().onChanged();
            binding.viewPager.setOffscreenPageLimit(Math.min(3, videoAdapter.getCount()));
        } else {
            binding.circleIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // The presenter calls this when there are no videos, which closes the page.
        finish();
    }

    @Override
    public void setAnchorCharms(long charms) {
        binding.subtitleText.setText(String.valueOf(charms));
        AnimationUtils2.animateVisibility(binding.subtitleText, true);
    }

    @Override
    public void showUserProfile(UserProfile profile) {
        // Stored so getTargetJid can fall back to the loaded profile's jid.
        this.profile = profile;
        ((GlideRequests) Glide.with(this)).load(profile.getAvatarUrl()).fallback(R.drawable.ic_empty_conversation)
                .into(binding.avatarImage);
        binding.titleText.setText(profile.getName());
        AnimationUtils2.animateVisibility(binding.contentLayout, true);
        AnimationUtils2.animateVisibility(binding.titleText, true);

        // The bottom icon stays hidden until a non-null thumbnail bitmap arrives; profiles without
        // a thumbnail URL leave it untouched.
        if (profile.getVideo() != null && !TextUtils.isEmpty(profile.getVideo().thumbnailUrl)) {
            GlideUtils.loadBitmapTarget(this, profile.getVideo().thumbnailUrl,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                binding.bottomIcon.setImageBitmap(bitmap);
                                AnimationUtils2.animateVisibility(binding.bottomIcon, true);
                            }
                        }
                    });
        }
    }

    @Override
    public void setFollowVisible(boolean visible) {
        binding.chatBarView.setFollowView(visible);
    }

    @Override
    public void setFollowResult(boolean success) {
        binding.chatBarView.setFollowResult(success);
    }

    /**
     * Moves the indicator dot whenever the user swipes to another page.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.circleIndicator.setCurrentPosition(position);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when initData finished early. Disposing its subscriptions keeps late
        // results from reaching the destroyed views.
        if (presenter != null) {
            presenter.videos.clear();
            LiveUtils.disposeAll(presenter.disposables);
            InfoCacheManager.getInstance().removeAccountInfoListener(presenter);
        }

        if (binding.chatBarView != null) {
            binding.chatBarView.destroy();
        }
    }
}
