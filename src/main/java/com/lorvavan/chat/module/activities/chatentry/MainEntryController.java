package com.lorvavan.chat.module.activities.chatentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.activities.ActivityImageHelper;
import com.lorvavan.chat.module.activities.impl.ResultPageMarker;
import com.lorvavan.chat.module.activities.entry.ActivityConfig;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.ActivityEntryProvider;
import com.lorvavan.chat.module.activities.entry.ActivityInfo;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Floating activity entry on the main screen. The icon view is built asynchronously by the load
 * listeners and stored in entryView; until then hide, release and updateVisibility return without
 * doing anything.
 */
public final class MainEntryController extends ActivityEntry implements BaseActivityPage.OnDestroyListener {

    private int lastPosition = 0;

    /**
     * 当前页面
     */
    public int position = 0;

    View entryView;

    /**
     * 首次显示时入口不可见，下次显示时播放缩放动画
     */
    boolean pendingReveal = false;

    /**
     * loader shows the result page used by status 1; popupController shows the activity page popup
     * and reports its destruction to onDestroy.
     */
    private ActivityResultController loader;

    private ActivityPagePresenter popupController = new ActivityPagePresenter();

    private ResultPageMarker pendingEntry;

    /**
     * Only show stores the marker in pendingEntry; showWithText passes it straight through.
     */
    @Override
    public void show(ViewGroup container, ViewGroup clickParent, Object resultPage) {
        this.pendingEntry = (ResultPageMarker) resultPage;
        showByType(container, clickParent, pendingEntry, null);
    }

    @Override
    public void showWithText(ViewGroup container, ViewGroup clickParent, Object resultPage, String text) {
        ResultPageMarker marker = (ResultPageMarker) resultPage;
        showByType(container, clickParent, marker, text);
    }

    MainEntryController(ActivityInfo info, ActivityConfig config) {
        super(info, config);
        this.popupController.setDestroyListener(this);
        this.loader = new ActivityResultController(config);
    }

    /**
     * Status 0 shows the first-show layout once, then the regular entry. Status 1 opens the result
     * page while hasShowBalanceEntry is false and resultUrl is non-empty, and loads the entry
     * either way. Any other status shows nothing.
     */
    private void showByType(ViewGroup container, ViewGroup clickParent, ResultPageMarker resultPage, String str) {
        switch (mInfo.getStatus()) {
            case 0:
                // The flag is saved before the image loads, so the first-show path is tried at
                // most once per saved config, even if loading fails.
                if (!mConfig.hasShowOnlineEntry) {
                    mConfig.hasShowOnlineEntry = true;
                    ActivityConfig.save(mConfig);
                    if (mInfo instanceof ActivityEntryProvider) {
                        Activity activity = UIHelper.getActivityFromView(clickParent);
                        if (activity instanceof RxAppCompatActivity) {
                            // hasEntered is set before the image load; the image listeners set it
                            // back to false if the load fails.
                            hasEntered = true;
                            final String entryIconUrl = ((ActivityEntryProvider) mInfo).getEntryView().firstShowIconUrl;
                            //先显示弹窗
                            popupController.show2(((ActivityEntryProvider) mInfo).getEntryView().pageUrl, container, ((ActivityEntryProvider) mInfo).getEntryView().getTitle());
                            //再显示入口
                            ActivityImageHelper.loadImage((RxAppCompatActivity) activity, entryIconUrl,
                                    new FirstShowLoadListener(this, clickParent, activity, entryIconUrl, container, resultPage));
                        }
                    }
                } else {
                    //直接显示入口
                    loadEntry(container, clickParent, resultPage);
                }

                break;
            case 1:
                if (!mConfig.hasShowBalanceEntry) {
                    if (mInfo != null
                            && mInfo.getStatus() == 1
                            && mConfig != null
                            && !mConfig.hasShowBalanceEntry
                            && ((ActivityEntryProvider) mInfo).getEntryView() != null
                            && !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().resultUrl)) {
                        final String resultUrl = ((ActivityEntryProvider) mInfo).getEntryView().resultUrl;
                        // Both the load and the destroy callbacks re-run updateVisibility, because
                        // the entry's visibility depends on whether the result page is visible.
                        loader.setLoadListener(new EntryRefreshCallback(this));
                        loader.setDestroyListener(new EntryReadyCallback(this));
                        loader.show(resultUrl, container, clickParent);
                    }
                }
                //直接显示入口
                loadEntry(container, clickParent, resultPage);
                break;
        }

    }

    @Override
    public void hide() {
        // Before the icon has loaded there is no view, so hasFinished stays unchanged.
        if (entryView == null) {
            return;
        }
        // hasFinished true marks the entry as hidden; release sets it back to false.
        hasFinished = true;
        entryView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void release() {
        if (entryView == null) {
            return;
        }
        // pendingReveal is set when the first-show layout was added while hidden. The first
        // release after that plays the pop-in once.
        if (pendingReveal) {
            pendingReveal = false;
            View imageView = entryView.findViewById(R.id.main_entry);
            if (imageView != null) {
                AnimatorSet set = new AnimatorSet();
                // Scale goes 0.1 → 1.2 → 1.0 over 500 ms, overshooting and then settling.
                set.playTogether(
                        ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.1F, 1.2F, 1.0F),
                        ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.1F, 1.2F, 1.0F)
                );
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animation.removeAllListeners();
                    }
                });
                set.setDuration(500).start();
            }
        }
        hasFinished = false;
        entryView.setVisibility(View.VISIBLE);
    }

    /**
     * Closes whichever page is visible, the popup first. Returns true only when a page was closed.
     */
    @Override
    public boolean needsRefresh() {
        if (popupController != null && popupController.isPageVisible()) {
            popupController.destroy();
            return true;
        } else if (loader != null && loader.isPageVisible()) {
            loader.destroy();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The position is recorded and visibility updated before the popup check. A visible popup is
     * cleaned up and true is returned.
     */
    @Override
    public boolean shouldShow(int currentPosition) {
        this.position = currentPosition;
        updateVisibility();
        if (popupController != null && popupController.isPageVisible()) {
            popupController.cleanup();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Does nothing unless mInfo is an ActivityEntryProvider and clickParent belongs to an
     * RxAppCompatActivity. Uses entryIconUrl, while the first-show path uses firstShowIconUrl.
     */
    @SuppressLint("CheckResult")
    final void loadEntry(ViewGroup container, ViewGroup clickParent, ResultPageMarker resultPage) {
        if (!(mInfo instanceof ActivityEntryProvider)) return;
        Activity activity = UIHelper.getActivityFromView(clickParent);
        if (!(activity instanceof RxAppCompatActivity)) return;

        hasEntered = true;
        final String entryIconUrl = ((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl;
        //先显示弹窗
        popupController.show2(((ActivityEntryProvider) mInfo).getEntryView().pageUrl, container, ((ActivityEntryProvider) mInfo).getEntryView().getTitle());
        //再显示入口
        ActivityImageHelper.loadImage((RxAppCompatActivity) activity, entryIconUrl,
                new EntryLoadListener(this, clickParent, activity, entryIconUrl, container));
    }


    public final void onEntryClicked(ViewGroup clickParent) {
        // The popup is closed before the page activity starts.
        popupController.destroy();
        Activity activity = UIHelper.getActivityFromView(clickParent);
        // The page is started only when clickParent resolves to an activity.
        if (UIHelper.getActivityFromView(clickParent) != null) {
            ActivityPageActivity.start(activity,
                    ((ActivityEntryProvider) mInfo).getEntryView().pageUrl,
                    ((ActivityEntryProvider) mInfo).getEntryView().getTitle());
        }
    }

    public final boolean isPageShowing() {
        switch (mInfo.getStatus()) {
            case 1:
                return !mConfig.hasShowBalanceEntry;
            default:
                return false;
        }
    }

    /**
     * 根据当前页面判断是否显示入口
     */
    final void updateVisibility() {
        if (entryView == null) {
            return;
        }
        // Read on every call, so a config change applies at the next position change.
        boolean isNearbyVisible = ConfigManager.getInstance().getBoolean("is_nearby_visible");
        boolean sightPageHided = !InfoCacheManager.isSightEnabled();
        new StringBuilder("updateVisibility currentPos:").append(position);
        if (loader.isPageVisible()) {
            if ((sightPageHided && position == 1) || (isNearbyVisible && position == 2)) {
                release();
            } else {
                hide();
            }
        } else {
            if (position == 0 && isVisible() || (sightPageHided && position == 1) || (isNearbyVisible && position == 2)) {
                release();
            } else {
                hide();
            }
        }
    }

    /**
     * Preloads each non-empty icon URL while the provider is visible, so show can use a cached
     * image.
     */
    @Override
    public void refresh2() {
        if (null != mInfo && mInfo instanceof ActivityEntryProvider && ((ActivityEntryProvider) mInfo).isVisible()) {
            if (!TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl)) {
                preloadImage(((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl);
            }
            if (!TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().firstShowIconUrl)) {
                preloadImage(((ActivityEntryProvider) mInfo).getEntryView().firstShowIconUrl);
            }
            if (!TextUtils.isEmpty(mInfo.getDialogTitleUrl())) {
                preloadImage(mInfo.getDialogTitleUrl());
            }
        }
    }

    /**
     * Each branch checks the URLs its show path needs: the first-show icon before the first online
     * entry, and the entry icon afterwards. Status 1 also needs resultUrl. Any other status is
     * never ready.
     */
    @Override
    public boolean isReady2() {
        if (null == mInfo) return false;
        if (!(mInfo instanceof ActivityEntryProvider)) return false;
        if (!((ActivityEntryProvider) mInfo).isVisible()) return false;
        switch (mInfo.getStatus()) {
            case 0:
                if (!mConfig.hasShowOnlineEntry) {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().firstShowIconUrl)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().pageUrl);
                } else {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().pageUrl);
                }
            case 1:
                if (!mConfig.hasShowBalanceEntry) {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().resultUrl);
                } else {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().entryIconUrl)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) mInfo).getEntryView().resultUrl);
                }
        }
        return false;
    }
}
