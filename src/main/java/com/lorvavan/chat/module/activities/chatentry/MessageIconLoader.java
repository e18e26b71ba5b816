/*
 * Callback for the message chat entry, run once ActivityImageHelper has loaded its image. On
 * success it inflates layout_message_chat_entry_icon into a MessageChatEntryBinding and places the
 * entry in the anchor container. It wires the entry's clicks and movement to the controller, and
 * lets Glide with an EntryImageListener show and pop the image. For non-anchor users it also fades
 * in the entryTip hint and schedules its fade-out. The shared controller flags needsIntro,
 * intervalPassed and hasEntered carry state between this class, the controller and the image
 * listener.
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

final class MessageIconLoader implements ActivityEntry.ResultCallback {
    final ChatEntryController controller;
    final ViewGroup container;
    final Activity activity;
    final ResultTypeProvider provider;
    final String tag;
    final String imageUrl;

    MessageIconLoader(ChatEntryController controller, ViewGroup container, Activity activity, ResultTypeProvider provider, String tag, String imageUrl) {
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
        // The tip is shown only to non-anchor users, so needsIntro follows the role;
        // intervalPassed is set so a fresh entry starts out of cooldown.
        controller.needsIntro = !InfoCacheManager.isCurrentUserAnchor();
        controller.intervalPassed = true;
        MessageChatEntryBinding binding = DataBindingUtil.inflate((LayoutInflater.from(container.getContext())),
                R.layout.layout_message_chat_entry_icon, container, false);
        new StringBuilder("onLoadSuccess:1:").append(it.aspectRatio);
        // Each click goes to onIconClicked, which returns at once unless the view is the
        // chat_entry image.
        binding.setClickListener(view -> onIconClicked(activity, provider, tag, view));

        ChatEntryView chatEntry = binding.mChatEntry;
        ViewGroup containerView = binding.mContainer;
        View entryRoot = binding.mEntryRoot;
        ConstraintLayout entryLayout = binding.mRootLayout;
        // Right-to-left screens position the hint with positionEntry, setting its right edge to x;
        // others use positionEntryView, which adds the entry's width to x.
        if (UIHelper.isRTL(activity)) {
            chatEntry.setTranslationListener((translationX, translationY) -> controller.positionEntry(provider, binding, containerView, activity, translationX, translationY));
        } else {
            chatEntry.setTranslationListener((translationX, translationY) -> controller.positionEntryView(provider, binding, containerView, chatEntry, activity, translationX, translationY));
        }
        // The image is cached on disk in both source and transformed form; the listener posts the
        // pop animation once the drawable is ready.
        Glide.with(activity).load(imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).listener(new EntryImageListener(controller, chatEntry, entryRoot)).into(chatEntry);
        // Applies the loaded image's aspect ratio to the chat_entry view inside the root layout
        // before the root joins the container.
        ActivityImageHelper.applyAspectRatio(it, entryLayout, R.id.chat_entry, provider, chatEntry);
        container.addView(entryRoot);

        boolean entryForCurrentUserIsAnchor = InfoCacheManager.isCurrentUserAnchor();
        if (!entryForCurrentUserIsAnchor) {
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            // canShowEntry allowed a non-anchor user only with a ResultUrlListener provider, so
            // this cast matches that check.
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
            // The container must be visible for the 600 ms fade-in to appear; the fade waits 500
            // ms.
            containerView2.setVisibility(View.VISIBLE);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1.0f),
                    ObjectAnimator.ofFloat(containerView2, View.ALPHA, 0f, 1.0f)
            );
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(500);
            animatorSet.setDuration(600).start();

            // Five seconds later fadeOutHintLater runs on the main thread, but only while the
            // activity has not reached DESTROY; errors are handed to ignoreError.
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
        // Metadata loading failed before anything was inflated, so the controller's hasEntered is
        // cleared.
        controller.hasEntered = false;
    }

    /**
     * Anchors are held to one result load per 10 seconds by intervalPassed, and a tap during the
     * wait only shows a toast. Non-anchor taps always forward the info's gift id to the
     * ResultUrlListener.
     */
    private void onIconClicked(Activity activity, ResultTypeProvider provider, String tag, View view) {
        if (view.getId() != R.id.chat_entry) {
            return;
        }
        RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
        // A destroyed or finishing activity drops the tap.
        if (rxActivity.isDestroyed() || rxActivity.isFinishing()) return;
        if (provider == null) return;
        if (InfoCacheManager.isCurrentUserAnchor()) {
            if (!controller.intervalPassed) {
                Toast.makeText(App.getInstance(), R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing the flag before onResultLoaded means repeat taps during the request only
            // get the toast.
            controller.intervalPassed = false;
            ((ResultLoadListener) provider).onResultLoaded(tag);
            // Ends the anchor cooldown after 10 seconds unless the activity is destroyed first.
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
