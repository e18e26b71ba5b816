/*
 * Binds the match screen layout to a MatchFragment and routes five view clicks back into it.
 * setMatchInfo stores the fragment and sets dirty bit 0x1, and invalidateAll sets 0x2. On either
 * bit, executeBindings wraps the fragment in cached listener objects and attaches them to five
 * views. The nested listeners then drive the fragment: starting a match with loading animations,
 * going back from results, switching the home pager to messages, capturing a card snapshot for
 * reporting, and opening the match filter.
 */
package com.lorvavan.chat.databinding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.match.MatchCardAdapter;
import com.lorvavan.chat.module.match.MatchSnapshotListener;
import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.module.match.FilterConfirmListener;
import com.lorvavan.chat.module.match.LoadingAnimatorListener;
import com.lorvavan.chat.module.match.MatchTipAnimatorListener;
import com.lorvavan.chat.module.match.ReportScreenshotCallback;
import com.lorvavan.chat.module.match.MatchState;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.BitmapCallback;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.SwitchTextView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.camera.CameraView;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;

public final class MatchFragmentBinding extends MatchCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each resource id to its slot in the 33-element bindings array. Slots 0 to 5 are absent
     * because those views are found by binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_layout, 6);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_head, 7);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.tv_num, 8);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_count_des, 9);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_des, 10);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_layout, 11);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_content, 12);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_word, 13);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_filter_des, 14);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_title, 15);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_count_layout, 16);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_number, 17);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_number_des, 18);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_load_fail, 19);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_result_layout, 20);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.swipe_view, 21);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.top_layout, 22);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.no_card_layout, 23);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.camera_layout, 24);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_camera, 25);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.camera_mask, 26);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.dislike_countdown, 27);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_show_layout, 28);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_show_bg, 29);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_show_count_layout, 30);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_show_count, 31);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.match_show_des, 32);
    }

    /**
     * Each listener is created on the first binding that has a fragment and is then reused; only
     * its target fragment changes on later rebinds.
     */
    private StartMatchListener mStartMatchListener;
    private ResultBackListener mResultBackListener;
    private MessageTabListener mMessageTabListener;
    private SnapshotListener mSnapshotListener;
    private FilterListener mFilterListener;
    private long mDirtyFlags = -1L;

    public MatchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private MatchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments are positional and not in slot order, so each cast must match the
        // parameter at the same position in MatchCardBaseBinding's constructor.
        super(bindingComponent, root, 0, (BasicButtonLinearLayout) bindings[5], (RoundFrameLayout) bindings[24], (AnimationRoundImageView) bindings[26], (DislikeCountDownView) bindings[27], (CameraView) bindings[25], (TextView) bindings[9], (TextView) bindings[10], (LottieAnimationView) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[12], (LinearLayout) bindings[16], (LinearLayout) bindings[19], (SwitchTextView) bindings[14], (ConstraintLayout) bindings[11], (NumberRunningTextView) bindings[17], (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[15], (LottieAnimationView) bindings[13], (ImageView) bindings[3], (ConstraintLayout) bindings[20], (ImageView) bindings[4], (View) bindings[29], (TextView) bindings[31], (LinearLayout) bindings[30], (TextView) bindings[32], (ConstraintLayout) bindings[28], (LinearLayout) bindings[23], (FrameLayout) bindings[0], (BasicButtonLinearLayout) bindings[1], (CardPanelLayout) bindings[21], (LinearLayout) bindings[22], (NumberRunningTextView) bindings[8]);
        // The tags were needed only so mapBindings could locate slots 0 to 5; they are cleared
        // once the references are held.
        basicButtonLayout.setTag(null);
        timerText.setTag(null);
        likeIcon.setTag(null);
        closeIcon.setTag(null);
        frameContainer.setTag(null);
        sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes the first executeBindings attach listeners even if setMatchInfo
            // is never called; with no fragment, null listeners are attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24, which carries the MatchFragment, is accepted; every other id returns false.
        if (24 == variableId) {
            setMatchInfo((MatchFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMatchInfo(MatchFragment matchInfo) {
        this.matchInfo = matchInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchFragment matchInfo = this.matchInfo;
        StartMatchListener matchInfoStartLoadAndroidViewViewOnClickListener = null;
        ResultBackListener matchInfoBackToEmptyAndroidViewViewOnClickListener = null;
        MessageTabListener matchInfoToMessageTabAndroidViewViewOnClickListener = null;
        SnapshotListener matchInfoSnapshotAndroidViewViewOnClickListener = null;
        FilterListener matchInfoToFilterAndroidViewViewOnClickListener = null;

        // Listeners are built only when a fragment is present. With matchInfo null all five locals
        // stay null, so the next block clears every click listener instead of leaving old ones
        // attached.
        if ((dirtyFlags & 0x3L) != 0 && matchInfo != null) {
            if (mStartMatchListener == null) {
                mStartMatchListener = new StartMatchListener();
            }
            matchInfoStartLoadAndroidViewViewOnClickListener = mStartMatchListener.setValue(matchInfo);
            if (mResultBackListener == null) {
                mResultBackListener = new ResultBackListener();
            }
            matchInfoBackToEmptyAndroidViewViewOnClickListener = mResultBackListener.setValue(matchInfo);
            if (mMessageTabListener == null) {
                mMessageTabListener = new MessageTabListener();
            }
            matchInfoToMessageTabAndroidViewViewOnClickListener = mMessageTabListener.setValue(matchInfo);
            if (mSnapshotListener == null) {
                mSnapshotListener = new SnapshotListener();
            }
            matchInfoSnapshotAndroidViewViewOnClickListener = mSnapshotListener.setValue(matchInfo);
            if (mFilterListener == null) {
                mFilterListener = new FilterListener();
            }
            matchInfoToFilterAndroidViewViewOnClickListener = mFilterListener.setValue(matchInfo);
        }
        // Runs on a new fragment (0x1) or a full refresh (0x2). The wiring is: message tab to
        // basicButtonLayout, result-back to timerText, filter to likeIcon, snapshot to closeIcon
        // and start-match to sendButton.
        if ((dirtyFlags & 0x3L) != 0) {
            this.basicButtonLayout.setOnClickListener(matchInfoToMessageTabAndroidViewViewOnClickListener);
            this.timerText.setOnClickListener(matchInfoBackToEmptyAndroidViewViewOnClickListener);
            this.likeIcon.setOnClickListener(matchInfoToFilterAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(matchInfoSnapshotAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(matchInfoStartLoadAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static final class StartMatchListener implements View.OnClickListener{
        /**
         * Fragment captured at bind time. onClick reads it without a null check; setValue returns
         * null for a null fragment, so executeBindings attaches this listener only while it holds
         * one.
         */
        MatchFragment value;
        /**
         * Returns this only for a non-null fragment, so executeBindings can pass the result
         * straight to setOnClickListener.
         */
        StartMatchListener setValue(MatchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            MatchFragment fragment = this.value;
            // Math.random() is in [0, 1), so the divisor falls in [3, 5). For example, 1000 online
            // gives a displayedCount of 200 to 333 after the int cast truncates.
            fragment.stateData.setValue(MatchState.MATCH_LOADING);
            // Target count is a random fraction (1/5 to 1/3) of the total
            fragment.displayedCount = (int) (fragment.generateOnlineCount() / (Math.random() * 2.0 + 3.0));
            // The count is set before numberText is shown. actionLayout then fades to alpha 0
            // while infoLayout fades to 1, and each animation carries its own listener bound to
            // the fragment.
            fragment.binding.numberText.setVisibility(View.VISIBLE);
            fragment.binding.actionLayout.animate().alpha(0.0F).setListener(new MatchTipAnimatorListener(fragment)).start();
            fragment.binding.infoLayout.animate().alpha(1.0F).setListener(new LoadingAnimatorListener(fragment)).start();
            // The Lottie animation is paused before the match request is sent and the click event
            // is logged.
            fragment.binding.lottieAnimation.pauseAnimation();
            fragment.requestMatches();
            AnalyticsReporter.logEvent("event_home_page_matching_click");
        }
    }
    public static final class ResultBackListener implements View.OnClickListener{
        MatchFragment value;
        ResultBackListener setValue(MatchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            MatchFragment fragment = this.value;
            // rightLayout is hidden and contentLayout shown only when infoLayout is visible;
            // requestMatches runs either way.
            if (fragment.binding.infoLayout.getVisibility() == View.VISIBLE) {
                fragment.binding.rightLayout.setVisibility(View.GONE);
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);
            }
            fragment.requestMatches();
        }
    }
    public static final class MessageTabListener implements View.OnClickListener{
        MatchFragment value;
        MessageTabListener setValue(MatchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            MatchFragment fragment = this.value;
            // Does nothing unless the host is a HomeActivity. The message index is applied to the
            // view pager, the bottom bar and setCurrentItem so that all three agree.
            if (fragment.getActivity() instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) fragment.getActivity();
                activity.binding.viewPager.selectPage(HomeViewPager.INDEX_MESSAGE);
                activity.binding.bottomBar.checkAt(HomeViewPager.INDEX_MESSAGE);
                activity.binding.viewPager.setCurrentItem(HomeViewPager.INDEX_MESSAGE, 1, 0);
            }
        }
    }
    public static final class SnapshotListener implements View.OnClickListener{
        MatchFragment value;
        SnapshotListener setValue(MatchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            MatchFragment fragment = this.value;
            // Requires an adapter, showing results and a current anchor. If any of these fails, or
            // currentHolder is null, the click does nothing and the callback is never invoked.
            if (fragment.adapter != null && fragment.isResultShowing() && fragment.getCurrentAnchor() != null) {
                MatchCardAdapter adapter = fragment.adapter;
                BitmapCallback callback = new ReportScreenshotCallback(fragment);
                if (adapter.currentHolder != null) {
                    Bitmap bitmap = null;
                    try {
                        // A live pull stream is snapshotted asynchronously, a prepared video is
                        // composited from the card cache and its TextureView frame, and any other
                        // card uses UIHelper.buildViewDrawCache. If pullPlaying is set but
                        // pullPlayer is null, or the surface is not a TextureView, bitmap stays
                        // null and null reaches the callback.
                        if (adapter.currentHolder.pullPlaying) {
                            if (adapter.pullPlayer != null) {
                                // Live cards are captured asynchronously through
                                // MatchSnapshotListener.
                                adapter.pullPlayer.snapshot(new MatchSnapshotListener(adapter, callback));
                                // The early return skips onBitmapReady below;
                                // MatchSnapshotListener receives the callback instead.
                                return;
                            }
                        } else if (adapter.currentHolder.videoPrepared) {
                            // buildDrawingCache runs before getDrawingCache below, so the cache
                            // reflects the current card.
                            adapter.currentHolder.contentLayout.buildDrawingCache();
                            View videoSurfaceView = adapter.currentHolder.matchVideo.getVideoSurfaceView();
                            if (videoSurfaceView instanceof TextureView) {
                                // Draw the card, then the current video frame 66dp above its bottom edge
                                Bitmap videoFrame = ((TextureView) videoSurfaceView).getBitmap();
                                Bitmap drawingCache = adapter.currentHolder.contentLayout.getDrawingCache();
                                // RGB_565 has no alpha channel and uses two bytes per pixel, half
                                // of ARGB_8888.
                                bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(),
                                        Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.save();
                                canvas.drawBitmap(drawingCache, 0.0F, 0.0F, new Paint());
                                // The frame's top is at y = card height - frame height -
                                // dpToPx(66). For example, a 1600 px card, a 1200 px frame and
                                // dpToPx(66) = 198 place it at y = 202, with its bottom 198 px
                                // above the card's bottom.
                                canvas.drawBitmap(videoFrame, 0.0F,
                                        drawingCache.getHeight() - videoFrame.getHeight() - NetworkUtils.dpToPx(66),
                                        new Paint());
                                canvas.restore();
                            }
                        } else {
                            bitmap = UIHelper.buildViewDrawCache(adapter.currentHolder.contentLayout);
                        }
                        callback.onBitmapReady(bitmap);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }
    }
    public static final class FilterListener implements View.OnClickListener{
        MatchFragment value;
        FilterListener setValue(MatchFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            MatchFragment fragment = this.value;
            // The filter view is built on the first click that has an activity and is kept on the
            // fragment, so later clicks reuse it instead of rebuilding it.
            if (fragment.filterView == null && fragment.getActivity() != null) {
                fragment.filterView = new MatchFilterView(fragment.getActivity(),
                        fragment.getActivity().getWindow().getDecorView(), new FilterConfirmListener(fragment));
                // The starting age range and video type are read from ConfigManager under the
                // match_filter keys; the first argument is passed as null.
                fragment.filterView.restoreData(null, ConfigManager.getInstance().getInt("match_filter_start_age"),
                        ConfigManager.getInstance().getInt("match_filter_end_age"),
                        ConfigManager.getInstance().getString("match_filter_video_type"));
            }
            fragment.filterView.show();
        }
    }
    /* flag mapping
        flag 0 (0x1L): matchInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
