/*
 * Controls the floating activity entry on the main screen, choosing what to show from the
 * activity's status and the saved config flags. For status 0, the first call shows the popup and
 * the large first-show image, and later calls show the popup and the regular icon. For status 1,
 * the result page is opened while hasShowBalanceEntry is false, and the regular icon is loaded in
 * every case. The load listeners store the inflated view in entryView, and updateVisibility then
 * shows or hides it for the current page position through release and hide, with pendingReveal,
 * hasEntered and hasFinished shared with those listeners.
 */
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

public final class MainEntryController extends ActivityEntry implements BaseActivityPage.OnDestroyListener {

    private int lastPosition = 0;

    /**
     * 当前页面
     */
    public int position = 0;

    /**
     * Root of the inflated entry layout, set by the load listeners. While it is null, hide,
     * release and updateVisibility do nothing.
     */
    View entryView;

    /**
     * 首次显示时入口不可见，下次显示时播放缩放动画
     */
    boolean pendingReveal = false;

    /**
     * Result-page controller. Whether its page is visible picks the branch taken in
     * updateVisibility.
     */
    private ActivityResultController loader;

    /**
     * Popup for the activity page. It is shown by loadEntry and by the first-show path, and closed
     * on an entry click or by needsRefresh.
     */
    private ActivityPagePresenter popupController = new ActivityPagePresenter();

    private ResultPageMarker pendingEntry;

    /**
     * Only showEntry stores the marker in pendingEntry; showWithTitle passes it straight through.
     */
    @Override
    public void showEntry(ViewGroup container, ViewGroup clickParent, Object resultPage) {
        // The cast throws ClassCastException if resultPage is not a ResultPageMarker, while null
        // passes through.
        this.pendingEntry = (ResultPageMarker) resultPage;
        showByType(container, clickParent, pendingEntry, null);
    }

    @Override
    public void showWithTitle(ViewGroup container, ViewGroup clickParent, Object resultPage, String text) {
        ResultPageMarker marker = (ResultPageMarker) resultPage;
        showByType(container, clickParent, marker, text);
    }

    /**
     * Registers this as the popup's destroy listener and builds the result-page controller from
     * the same config.
     */
    MainEntryController(ActivityInfo info, ActivityConfig config) {
        super(info, config);
        this.popupController.setDestroyListener(this);
        this.loader = new ActivityResultController(config);
    }

    private void showByType(ViewGroup container, ViewGroup clickParent, ResultPageMarker resultPage, String str) {
        // Only statuses 0 and 1 are handled, so any other status shows nothing.
        switch (info.getStatus()) {
            case 0:
                if (!config.hasShowOnlineEntry) {
                    // The flag is set and saved before the checks below, so the first-show path is
                    // not attempted again even if nothing ends up shown.
                    config.hasShowOnlineEntry = true;
                    ActivityConfig.save(config);
                    if (info instanceof ActivityEntryProvider) {
                        Activity activity = UIHelper.getActivityFromView(clickParent);
                        if (activity instanceof RxAppCompatActivity) {
                            // Set before the asynchronous load. FirstShowLoadListener and
                            // FirstShowImageListener clear it on failure.
                            hasEntered = true;
                            final String entryIconUrl = ((ActivityEntryProvider) info).getEntryView().mainEntryImage;
                            //先显示弹窗
                            popupController.show(((ActivityEntryProvider) info).getEntryView().activityPageUrl, container, ((ActivityEntryProvider) info).getEntryView().getActivityPageTitle());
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
                if (!config.hasShowBalanceEntry) {
                    // Repeats the status and flag checks, and also needs an entry view with a
                    // non-empty resultPageUrl before the result page is opened.
                    if (info != null
                            && info.getStatus() == 1
                            && config != null
                            && !config.hasShowBalanceEntry
                            && ((ActivityEntryProvider) info).getEntryView() != null
                            && !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().resultPageUrl)) {
                        final String resultUrl = ((ActivityEntryProvider) info).getEntryView().resultPageUrl;
                        // Listeners are registered before show, so the result page's load and
                        // destroy both re-run updateVisibility.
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
        if (entryView == null) {
            return;
        }
        hasFinished = true;
        entryView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void release() {
        if (entryView == null) {
            return;
        }
        // The flag is cleared before animating, so the reveal plays once each time
        // FirstShowLoadListener sets pendingReveal.
        if (pendingReveal) {
            pendingReveal = false;
            // Looked up by id inside entryView, so it is null, and the animation is skipped, if
            // the layout has no R.id.main_entry view.
            View imageView = entryView.findViewById(R.id.main_entry);
            if (imageView != null) {
                AnimatorSet set = new AnimatorSet();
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
                // Uses the same 0.1 to 1.2 to 1.0 scale as the first-show animation, but over 500
                // ms.
                set.setDuration(500).start();
            }
        }
        hasFinished = false;
        entryView.setVisibility(View.VISIBLE);
    }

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
     * Does nothing unless info is an ActivityEntryProvider and clickParent belongs to an
     * RxAppCompatActivity. Uses entryIconUrl, while the first-show path uses firstShowIconUrl.
     */
    @SuppressLint("CheckResult")
    final void loadEntry(ViewGroup container, ViewGroup clickParent, ResultPageMarker resultPage) {
        if (!(info instanceof ActivityEntryProvider)) return;
        Activity activity = UIHelper.getActivityFromView(clickParent);
        if (!(activity instanceof RxAppCompatActivity)) return;

        // Set before the image request. EntryLoadListener.onError clears it.
        hasEntered = true;
        final String entryIconUrl = ((ActivityEntryProvider) info).getEntryView().mainEntryIcon;
        //先显示弹窗
        popupController.show(((ActivityEntryProvider) info).getEntryView().activityPageUrl, container, ((ActivityEntryProvider) info).getEntryView().getActivityPageTitle());
        //再显示入口
        ActivityImageHelper.loadImage((RxAppCompatActivity) activity, entryIconUrl,
                new EntryLoadListener(this, clickParent, activity, entryIconUrl, container));
    }


    /**
     * Closes the popup, then opens ActivityPageActivity with the entry's page URL and title when
     * UIHelper finds an Activity for clickParent.
     */
    public final void onEntryClicked(ViewGroup clickParent) {
        popupController.destroy();
        Activity activity = UIHelper.getActivityFromView(clickParent);
        if (UIHelper.getActivityFromView(clickParent) != null) {
            ActivityPageActivity.start(activity,
                    ((ActivityEntryProvider) info).getEntryView().activityPageUrl,
                    ((ActivityEntryProvider) info).getEntryView().getActivityPageTitle());
        }
    }

    public final boolean isPageShowing() {
        // True only for status 1 while the result page has not been marked shown. Every other
        // status gives false.
        switch (info.getStatus()) {
            case 1:
                return !config.hasShowBalanceEntry;
            default:
                return false;
        }
    }

    /**
     * 根据当前页面判断是否显示入口
     */
    final void updateVisibility() {
        // Position 1 shows the entry when the sight page is disabled, and position 2 shows it when
        // is_nearby_visible is true. Position 0 shows it only while the result page is not visible
        // and isVisible is true. For example, position 0 with the result page open goes to hide,
        // while position 2 with is_nearby_visible true goes to release in either branch.
        if (entryView == null) {
            return;
        }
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

    @Override
    public void prepareEntry() {
        // Preloads each non-empty image URL the entry may use (the icon, the large image and the
        // dialog title) before showByType needs them.
        if (null != info && info instanceof ActivityEntryProvider && ((ActivityEntryProvider) info).isVisible()) {
            if (!TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryIcon)) {
                preloadImage(((ActivityEntryProvider) info).getEntryView().mainEntryIcon);
            }
            if (!TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryImage)) {
                preloadImage(((ActivityEntryProvider) info).getEntryView().mainEntryImage);
            }
            if (!TextUtils.isEmpty(info.getDialogTitleUrl())) {
                preloadImage(info.getDialogTitleUrl());
            }
        }
    }

    @Override
    public boolean isEntryReady() {
        // Ready only for a visible ActivityEntryProvider whose entry view has the URLs that the
        // matching show path needs. For status 0, that is the large image and page URL on the
        // first show, and the icon and page URL afterwards. For status 1, both branches need the
        // icon and the result page URL. Any other status is not ready.
        if (null == info) return false;
        if (!(info instanceof ActivityEntryProvider)) return false;
        if (!((ActivityEntryProvider) info).isVisible()) return false;
        switch (info.getStatus()) {
            case 0:
                if (!config.hasShowOnlineEntry) {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryImage)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().activityPageUrl);
                } else {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryIcon)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().activityPageUrl);
                }
            case 1:
                if (!config.hasShowBalanceEntry) {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryIcon)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().resultPageUrl);
                } else {
                    return !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().mainEntryIcon)
                            && !TextUtils.isEmpty(((ActivityEntryProvider) info).getEntryView().resultPageUrl);
                }
        }
        return false;
    }
}
