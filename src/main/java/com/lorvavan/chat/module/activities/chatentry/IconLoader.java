/*
 * Callback run when ActivityImageHelper has loaded the video chat entry image. It builds the entry
 * view, wires up its clicks and positioning, and for non-anchor users shows a tip that fades out
 * later. On success it resets the controller's needsIntro and intervalPassed and inflates
 * layout_video_chat_entry_icon. It then loads the image into the ChatEntryView through Glide with
 * an EntryImageListener that plays the pop, and adds the root to the anchor container. A click
 * either starts the anchor's result load with a 10-second cooldown or passes the gift id to a
 * ResultUrlListener.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ChatEntryBinding;
import com.lorvavan.chat.databinding.MessageChatEntryBinding;
import com.lorvavan.chat.module.activities.ActivityImageHelper;
import com.lorvavan.chat.module.activities.impl.ResultLoadListener;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.impl.ResultUrlListener;
import com.lorvavan.chat.module.activities.entry.ActivityAccess;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

final class IconLoader implements ActivityEntry.ResultCallback {
    final ChatEntryController controller;
    final ViewGroup container;
    final Activity activity;
    final ResultTypeProvider provider;
    final String tag;
    final String imageUrl;

    IconLoader(ChatEntryController controller, ViewGroup container, Activity activity, ResultTypeProvider provider, String tag, String imageUrl) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.provider = provider;
        this.tag = tag;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess(Object images) {
        ActivityImageHelper.LoadedImage it = (ActivityImageHelper.LoadedImage) images;
        // needsIntro is true only for non-anchor users, the only ones who are shown the tip; a
        // successful load also ends any cooldown.
        controller.needsIntro = !InfoCacheManager.isCurrentUserAnchor();
        controller.intervalPassed = true;
        ChatEntryBinding binding = DataBindingUtil.inflate((LayoutInflater.from(container.getContext())),
                R.layout.layout_video_chat_entry_icon, container, false);
        new StringBuilder("onLoadSuccess:1:").append(it.aspectRatio);
        // onIconClicked ignores any view whose id is not chat_entry.
        binding.setClickListener(view -> onIconClicked(activity, provider, tag, view));

        ChatEntryView chatEntry = binding.mChatEntry;
        ViewGroup containerView = binding.mContainer;
        View entryRoot = binding.mEntryRoot;
        ConstraintLayout entryLayout = binding.mRootLayout;
        // The translation listener moves the tip container each time the entry moves. RTL layouts
        // use positionEntry, which aligns the container's right edge with x; otherwise
        // positionEntryView offsets the container by the entry's width.
        if (UIHelper.isRTL(activity)) {
            chatEntry.setTranslationListener((translationX, translationY) -> controller.positionEntry(provider, binding, containerView, activity, translationX, translationY));
        } else {
            chatEntry.setTranslationListener((translationX, translationY) -> controller.positionEntryView(provider, binding, containerView, chatEntry, activity, translationX, translationY));
        }
        // DiskCacheStrategy.ALL caches both the source and the transformed image, so a later load
        // of the same URL can come from disk.
        Glide.with(activity).load(imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new EntryImageListener(controller, chatEntry, entryRoot)).into(chatEntry);
        // The entry is sized from the loaded image's aspect ratio before its root is added to the
        // container.
        ActivityImageHelper.applyAspectRatio(it, entryLayout, R.id.chat_entry, provider, chatEntry);
        container.addView(entryRoot);

        boolean entryForCurrentUserIsAnchor = InfoCacheManager.isCurrentUserAnchor();
        if (!entryForCurrentUserIsAnchor) {
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            // Non-anchor users reach this point only with a ResultUrlListener provider, because
            // canShowEntry requires one for that role.
            ResultUrlListener listener = (ResultUrlListener) provider;
            String title = ((ActivityAccess) controller.info).getPageState().entryTip;
            ViewDataBinding entryBinding = binding;
            TextView titleView = null;
            ViewGroup containerView2 = null;
            if (entryBinding instanceof MessageChatEntryBinding) {
                containerView2= ((MessageChatEntryBinding) entryBinding).mContainer;
                titleView = ((MessageChatEntryBinding) entryBinding).mTitleView;
            } else if (entryBinding instanceof ChatEntryBinding) {
                containerView2 = ((ChatEntryBinding) entryBinding).mContainer;
                titleView= ((ChatEntryBinding) entryBinding).mTitleView;
            }
            if (titleView == null || containerView2 == null) return;
            titleView.setText(title);
            // Made visible before the alpha animation from 0 so the fade-in shows; the fade waits
            // 500 ms and lasts 600 ms.
            containerView2.setVisibility(View.VISIBLE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1.0f),
                    ObjectAnimator.ofFloat(containerView2, View.ALPHA, 0f, 1.0f)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(600).start();

            // After 5 seconds the tip fades out unless positioning has already done so. Binding to
            // DESTROY ends the timer along with the activity, and errors go to ignoreError.
            Observable.just("").delay(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(result -> controller.fadeOutHintLater(listener, binding, result),
                            ChatEntryController::ignoreError
                    );
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // No entry view was built, so hasEntered goes back to false.
        controller.hasEntered = false;
    }

    /**
     * An anchor's tap during the cooldown shows a toast and does nothing else. Otherwise the flag
     * is cleared, onResultLoaded receives the tag, and a 10-second timer bound to the activity
     * lifecycle ends the cooldown. Other users pass the activity's gift id to onResultUrl.
     */
    private void onIconClicked(Activity activity, ResultTypeProvider provider, String tag, View view) {
        if (view.getId() != R.id.chat_entry) {
            return;
        }
        RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
        // Taps that arrive while the activity is closing are ignored.
        if (rxActivity.isDestroyed() || rxActivity.isFinishing()) return;
        if (provider == null) return;
        if (InfoCacheManager.isCurrentUserAnchor()) {
            if (!controller.intervalPassed) {
                Toast.makeText(App.getInstance(), R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            // Cleared before the provider is called, so a second tap in the next 10 seconds
            // reaches the toast branch.
            controller.intervalPassed = false;
            ((ResultLoadListener) provider).onResultLoaded(tag);
            Observable.just("").delay(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(it -> controller.markIntervalPassed(it));
        } else {
            ResultUrlListener listener = (ResultUrlListener) provider;
            listener.onResultUrl(controller.info.getGiftId());
        }
    }
}
