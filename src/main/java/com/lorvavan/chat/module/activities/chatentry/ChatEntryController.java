/*
 * Decides whether an activity's chat entry icon appears beside an anchor view, and holds the
 * timing state that its two loader classes share. showEntry and showWithTitle both go through
 * dispatchEntry, which checks canShowEntry, marks hasEntered and asks ActivityImageHelper to load
 * the page state's entryIcon. The callback is an IconLoader for type 0 or a MessageIconLoader for
 * type 1. Those loaders write needsIntro and intervalPassed back into this controller, and they
 * call its positioning, pop animation and hint fade-out methods. needsIntro allows the tip text to
 * fade out once; intervalPassed is the cooldown flag that isReady reports and that refresh and
 * anchor clicks clear for 10 seconds.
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
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.databinding.ChatEntryBinding;
import com.lorvavan.chat.databinding.MessageChatEntryBinding;
import com.lorvavan.chat.module.activities.ActivityImageHelper;
import com.lorvavan.chat.module.activities.impl.ResultLoadListener;
import com.lorvavan.chat.module.activities.impl.ResultPageControl;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.impl.ResultUrlListener;
import com.lorvavan.chat.module.activities.entry.ActivityAccess;
import com.lorvavan.chat.module.activities.entry.ActivityConfig;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.ActivityInfo;
import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ChatEntryController extends ActivityEntry implements ResultPageControl {

    /**
     * Whether the tip hint still has to fade out. fadeOutHint clears it, so the fade runs at most
     * once until a loader's onSuccess sets it again, which happens only for non-anchor users. It
     * is volatile so that writes from loader callbacks and timers are seen by later reads.
     */
    volatile boolean needsIntro = true;
    /**
     * Cooldown flag read by isReady and by the anchor click handlers. False means a 10-second wait
     * started by refresh or by an anchor click has not ended yet.
     */
    volatile boolean intervalPassed = false;

    @Override
    public final void hide() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void showEntry(ViewGroup anchorView, ViewGroup parent, Object resultProvider) {
        // The object is cast to ResultTypeProvider, so any other type throws ClassCastException
        // here; the tag passed on is null.
        dispatchEntry(anchorView, parent, (ResultTypeProvider) resultProvider, null);
    }

    @Override
    public final void showWithTitle(ViewGroup anchorView, ViewGroup parent, Object resultProvider, String tag) {
        // Same as showEntry, but carries the tag that the loaders hand to
        // ResultLoadListener.onResultLoaded when an anchor taps the icon.
        dispatchEntry(anchorView, parent, (ResultTypeProvider) resultProvider, tag);
    }

    public ChatEntryController(ActivityInfo activityInfo, ActivityConfig activityConfig) {
        super(activityInfo, activityConfig);
    }

    @Override
    public final void prepareEntry() {
        // Set before the info checks, so preparing ends any cooldown even when no icon is
        // preloaded.
        intervalPassed = true;
        if (info == null) return;
        // An icon is preloaded only for an enabled ActivityAccess whose page state has a non-empty
        // entryIcon.
        if (info instanceof ActivityAccess && ((ActivityAccess) info).isEnabled()) {
            if (!TextUtils.isEmpty(((ActivityAccess) info).getPageState().entryIcon)) {
                String iconUrl = ((ActivityAccess) info).getPageState().entryIcon;
                preloadImage(iconUrl);
            }
        }
    }

    private void dispatchEntry(final ViewGroup anchorView, final ViewGroup parent,
                               final ResultTypeProvider provider, final String tag) {
        // 0: video chat entry, 1: message chat entry
        switch (provider.getType()) {
            case 0: {
                // Fails when the info type, the hosting activity or the provider's listener
                // interface does not suit the current user's role; hasEntered is then left
                // unchanged.
                if (!canShowEntry(anchorView, provider)) {
                    return;
                }
                Activity activity = UIHelper.getActivityFromView(anchorView);
                if (activity == null) return;
                // Set before the asynchronous load starts; the loader's onError sets it back to
                // false.
                hasEntered = true;
                String iconUrl = ((ActivityAccess) info).getPageState().entryIcon;
                // canShowEntry has already proved that the activity is an RxAppCompatActivity, so
                // this cast holds. IconLoader keeps everything it needs to build the video chat
                // entry once the image arrives.
                ActivityImageHelper.loadImage((RxAppCompatActivity) activity, iconUrl, new IconLoader(ChatEntryController.this, anchorView, activity, provider, tag, iconUrl));
                break;
            }

            // Same as case 0 except that it uses MessageIconLoader and its message layout; any
            // other type value shows nothing.
            case 1: {
                if (!canShowEntry(anchorView, provider)) {
                    return;
                }
                Activity activity = UIHelper.getActivityFromView(anchorView);
                if (activity == null) return;
                hasEntered = true;
                String iconUrl = ((ActivityAccess) info).getPageState().entryIcon;
                ActivityImageHelper.loadImage((RxAppCompatActivity) activity, iconUrl, new MessageIconLoader(ChatEntryController.this, anchorView, activity, provider, tag, iconUrl));
                break;
            }
        }
    }

    /**
     * Worked cases: an anchor with a ResultLoadListener provider gets true; an anchor without one
     * gets false at the early check; a non-anchor gets true only when the provider is a
     * ResultUrlListener. The role is read fresh from InfoCacheManager on each call.
     */
    private boolean canShowEntry(ViewGroup anchorView, ResultTypeProvider provider) {
        if (!(info instanceof ActivityAccess)) return false;

        Activity activity = UIHelper.getActivityFromView(anchorView);
        if (activity == null || !(activity instanceof RxAppCompatActivity)) {
            return false;
        }

        boolean entryForCurrentUserIsAnchor = InfoCacheManager.isCurrentUserAnchor();
        if (entryForCurrentUserIsAnchor && !(provider instanceof ResultLoadListener)) {
            return false;
        }

        boolean entryForOtherUsers = !entryForCurrentUserIsAnchor;
        return !entryForOtherUsers || provider instanceof ResultUrlListener;
    }

    /**
     * Translation callback for right-to-left layouts. It aligns the hint container's right edge
     * with x and puts it 20 dp below y; for example, x = 300 with a 120 px wide container gives
     * setX(180).
     */
    void positionEntry(ResultTypeProvider provider, ViewDataBinding binding, ViewGroup containerView,
                       Activity activity, float x, float y) {
        boolean entryForCurrentUserIsAnchor = InfoCacheManager.isCurrentUserAnchor();
        boolean entryForOtherUsers = !entryForCurrentUserIsAnchor;
        boolean needsFadeOutHint = entryForOtherUsers && provider instanceof ResultUrlListener;
        // If the entry moves while the hint is still showing for a non-anchor user, the hint fades
        // out early, and needsIntro is cleared with it.
        if (needsFadeOutHint && needsIntro) {
            ResultUrlListener listener = (ResultUrlListener) provider;
            fadeOutHint(listener, binding);
        }

        containerView.setX(x - containerView.getWidth());
        containerView.setY(y + NetworkUtils.dpToPx(activity, 20.0F));
    }

    /**
     * Left-to-right version of positionEntry: the container is offset by the entry view's width,
     * so x = 40 with an entry 96 px wide gives setX(136).
     */
    void positionEntryView(ResultTypeProvider provider, ViewDataBinding binding, ViewGroup containerView,
                           ChatEntryView chatEntry, Activity activity, float x, float y) {
        boolean entryForCurrentUserIsAnchor = InfoCacheManager.isCurrentUserAnchor();
        boolean entryForOtherUsers = !entryForCurrentUserIsAnchor;
        boolean needsFadeOutHint = entryForOtherUsers && provider instanceof ResultUrlListener;
        if (needsFadeOutHint && needsIntro) {
            ResultUrlListener listener = (ResultUrlListener) provider;
            fadeOutHint(listener, binding);
        }
        containerView.setX(x + chatEntry.getWidth());
        containerView.setY(y + NetworkUtils.dpToPx(activity, 20.0F));
    }

    /**
     * Scales the entry from 10% up to 110% and back to 100% over 800 ms around its center.
     * entryRoot's scale is reset first so that only chatEntry animates.
     */
    void playPopAnimation(final View entryRoot, final ChatEntryView chatEntry) {
        entryRoot.setScaleX(1.0f);
        entryRoot.setScaleY(1.0f);
        // The pivot is half the laid-out width and height, so it needs a view that has been laid
        // out; integer division drops half a pixel on odd sizes.
        chatEntry.setPivotX((chatEntry.getRight() - chatEntry.getLeft()) / 2);
        chatEntry.setPivotY((chatEntry.getBottom() - chatEntry.getTop()) / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(chatEntry, View.SCALE_X, 0.1f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(chatEntry, View.SCALE_Y, 0.1f, 1.1f, 1.0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.removeAllListeners();
                // The breathing light starts only after the pop ends, so the two effects never
                // overlap.
                chatEntry.startBreathingLight();
            }
        });
        animatorSet.setDuration(800).start();
    }

    /**
     * Target of the loaders' 5-second timer. The emitted value is ignored, and fadeOutHint's
     * needsIntro check stops a second fade if positioning has already faded the hint.
     */
    void fadeOutHintLater(final ResultUrlListener listener, final ViewDataBinding binding, String it) {
        fadeOutHint(listener, binding);
    }

    /**
     * Fades the tip text and its container from opaque to transparent over 800 ms, after a 300 ms
     * delay, then sets the container to GONE. Any binding other than the two entry types only
     * clears needsIntro.
     */
    private void fadeOutHint(final ResultUrlListener listener, final ViewDataBinding binding) {
        if (!needsIntro) return;
        // Cleared before the view lookup, so even a failed lookup counts as the single fade.
        needsIntro = false;

        TextView titleView = null;
        ViewGroup containerView = null;
        if (binding instanceof MessageChatEntryBinding) {
            containerView = ((MessageChatEntryBinding) binding).mContainer;
            titleView = ((MessageChatEntryBinding) binding).mTitleView;
        } else if (binding instanceof ChatEntryBinding) {
            containerView = ((ChatEntryBinding) binding).mContainer;
            titleView = ((ChatEntryBinding) binding).mTitleView;
        }
        if (titleView == null || containerView == null) return;

        // Final copy for the listener, because containerView is reassigned above.
        final ViewGroup containerView2 = containerView;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(titleView, View.ALPHA, 1.0f, 0f),
                ObjectAnimator.ofFloat(containerView, View.ALPHA, 1.0f, 0f)
        );
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setStartDelay(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.removeAllListeners();
                containerView2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.removeAllListeners();
                containerView2.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(800).start();
    }

    void markIntervalPassed(String it) {
        intervalPassed = true;
    }

    /**
     * Error consumer for the loaders' 5-second timer; any error on that stream is dropped.
     */
    static void ignoreError(Throwable throwable) {

    }

    @Override
    @SuppressLint("CheckResult")
    public final void refresh() {
        // Starts a 10-second cooldown: isReady returns false until the delayed emission, observed
        // on the main thread, sets the flag again.
        intervalPassed = false;
        Observable.just("").delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onGiftIntervalElapsed(it));
    }

    /**
     * Ends the cooldown that refresh started.
     */
    private void onGiftIntervalElapsed(String it) {
        intervalPassed = true;
    }

    /**
     * True once prepareEntry, a successful icon load or one of the 10-second timers has set the
     * flag. False during a cooldown started by refresh or an anchor click.
     */
    @Override
    public final boolean isReady() {
        return intervalPassed;
    }

    @Override
    public final boolean isEntryReady() {
        // Ready only for an enabled ActivityAccess with status 0 and a page state whose entryIcon
        // is non-empty; any other case, null info included, returns false.
        boolean ready = false;
        if (info == null) return false;
        if (info instanceof ActivityAccess && ((ActivityAccess) info).isEnabled()) {
            if (info.getStatus() == 0) {
                ready = ((ActivityAccess) info).getPageState() != null &&
                        !TextUtils.isEmpty(((ActivityAccess) info).getPageState().entryIcon);
            }
        }
        return ready;
    }
}
