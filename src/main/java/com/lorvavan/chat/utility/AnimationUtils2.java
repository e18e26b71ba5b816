package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.StateListAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvavan.chat.databinding.LiveRoomBindingBase;

import java.util.List;

import io.reactivex.functions.Action;

/**
 * Fades, counters, presses and pops shared by the screens.
 */
public final class AnimationUtils2 {
    private static final long FADE_DURATION = 200;

    /**
     * Fades the view in (made visible first) or out (gone at the end). A view already in the
     * asked state is left alone.
     */
    public static void animateVisibility(final View view, final boolean visible) {
        animateVisibility(view, visible, View.GONE);
    }

    /**
     * As above, with the visibility (GONE or INVISIBLE) a faded-out view is left in.
     */
    public static void animateVisibility(final View view, final boolean visible, final int hiddenVisibility) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (visible) {
            if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
                return;
            }
            view.setAlpha(view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start();
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.animate().alpha(0f).setDuration(FADE_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(hiddenVisibility);
                    view.setAlpha(1f);
                }
            }).start();
        }
    }

    /**
     * Shrinks a view a little while it is pressed.
     */
    public static StateListAnimator createStateListAnimator() {
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_pressed}, scale(0.92f));
        animator.addState(new int[]{}, scale(1f));
        return animator;
    }

    private static Animator scale(float value) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                PropertyValuesHolder.ofFloat(View.SCALE_X, value), PropertyValuesHolder.ofFloat(View.SCALE_Y, value));
        animator.setDuration(100);
        return animator;
    }

    /**
     * Fades the view in or out after the delay (ms); not started.
     */
    public static Animator createShowHideAnimator(boolean show, View view, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 1f : 0f);
        animator.setDuration(FADE_DURATION);
        animator.setStartDelay(delay);
        return animator;
    }

    public static Animator createShowHideAnimator(boolean show, View view) {
        return createShowHideAnimator(show, view, 0);
    }

    /**
     * Makes the views clickable only while shown, at the end of a show or hide; not started.
     */
    public static Animator createGroupAnimator(final boolean show, final View[] views) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(FADE_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (View view : views) {
                    view.setClickable(show);
                    view.setEnabled(show);
                }
            }
        });
        return animator;
    }

    /**
     * Counts the text from values[0] to values[1]; not started.
     */
    public static Animator createNumberAnimator(final TextView textView, long duration, TimeInterpolator interpolator,
                                                float[] values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation ->
                textView.setText(String.valueOf(Math.round((float) animation.getAnimatedValue()))));
        return animator;
    }

    /**
     * Counts the text up from 0 to the number in a second; not started. Null for a number below 1,
     * which is shown at once.
     */
    public static Animator animateNumber(TextView textView, long number) {
        if (number < 1) {
            textView.setText(String.valueOf(number));
            return null;
        }
        return createNumberAnimator(textView, 1000, new AccelerateDecelerateInterpolator(), new float[]{0f, number});
    }

    /**
     * The view grows from nothing with an overshoot, stays, and fades out; not started.
     */
    public static Animator createPopAnimator(View view, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        grow.setDuration(duration / 2);
        grow.setInterpolator(new OvershootInterpolator());
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fade.setDuration(duration / 2);
        fade.setStartDelay(duration);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(grow, fade);
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }

    public static void cancelAnimator(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Animates the text size (sp) through the values.
     */
    public static void animateTextSize(final TextView textView, float[] values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(FADE_DURATION);
        animator.addUpdateListener(animation ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Animates the text colour through the colour resources.
     */
    public static void animateTextColor(TextView textView, long duration, int[] colorRes) {
        Object[] colors = new Object[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colors[i] = ContextCompat.getColor(textView.getContext(), colorRes[i]);
        }
        ObjectAnimator animator = ObjectAnimator.ofObject(textView, "textColor", new ArgbEvaluator(), colors);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Alpha from one value to another; not started.
     */
    public static Animator animateAlpha(View view, long duration, TimeInterpolator interpolator,
                                        Animator.AnimatorListener listener, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * A panel opening over the call hides the bottom bar; closing it brings the bar back.
     */
    public static void onStickerPanelVisible(LiveRoomBindingBase binding, boolean visible) {
        animateVisibility(binding.bottomBar, !visible);
    }

    public static void onBottomPanelVisible(LiveRoomBindingBase binding, boolean visible) {
        animateVisibility(binding.bottomBar, !visible);
    }

    public static void onEmojiPanelVisible(LiveRoomBindingBase binding, boolean visible, boolean animated) {
        if (animated) {
            animateVisibility(binding.bottomBar, !visible);
        } else {
            binding.bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The message list rides up over the input panel of the given height while it is open.
     */
    public static void onInputPanelVisible(LiveRoomBindingBase binding, boolean visible, int height) {
        animateVisibility(binding.bottomBar, !visible);
        binding.messageRecycler.animate().translationY(visible ? -height : 0f).setDuration(FADE_DURATION).start();
    }

    public static void onGiftPanelVisible(LiveRoomBindingBase binding, boolean visible, boolean animated) {
        onEmojiPanelVisible(binding, visible, animated);
    }

    /**
     * Once the call is connected the waiting and connecting pages give way to the call's own
     * bar and messages, and the screen stays on for the call.
     */
    public static void initConversationViews(Activity activity, LiveRoomBindingBase binding) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        animateVisibility(binding.inputBinding.getRoot(), false);
        animateVisibility(binding.baseBinding.getRoot(), false);
        animateVisibility(binding.rippleBackground, false);
        animateVisibility(binding.bottomBar, true);
        animateVisibility(binding.messageRecycler, true);
    }

    /**
     * Shakes the answer button sideways a few times once it is tapped; not started.
     */
    public static Animator createVibrationAnimator(LiveRoomBindingBase binding) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.baseBinding.ivAvatar, View.ROTATION,
                0f, -15f, 15f, -15f, 15f, 0f);
        animator.setDuration(500);
        return animator;
    }

    /**
     * The avatar on the waiting page pulses three times, then the next step runs; started.
     */
    public static ValueAnimator playWaitingAnimation(final LiveRoomBindingBase binding, final Action next) {
        final View avatar = binding.inputBinding.avatarImage;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(2);
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            avatar.setScaleX(scale);
            avatar.setScaleY(scale);
        });
        animator.addListener(new StepListener(next));
        animator.start();
        return animator;
    }

    /**
     * The ripple rings spread around the avatar while the call rings, then the next step runs;
     * started.
     */
    public static ValueAnimator playRingingAnimation(final LiveRoomBindingBase binding, final Action next) {
        binding.rippleBackground.setVisibility(View.VISIBLE);
        binding.rippleBackground.initView();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.addListener(new StepListener(next) {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.rippleBackground.stopRippleAnimation();
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
        return animator;
    }

    /**
     * Shows the album photos one after another, three seconds each, round and round; started.
     */
    public static ValueAnimator playAlbumAnimation(final LiveRoomBindingBase binding, final List<String> photos) {
        final ImageView imageView = binding.inputBinding.backgroundImage;
        GlideUtils.loadImage(imageView, photos.get(0));
        ValueAnimator animator = ValueAnimator.ofInt(0, photos.size());
        animator.setDuration(3000L * photos.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        final int[] shown = {0};
        animator.addUpdateListener(animation -> {
            int index = Math.min((int) animation.getAnimatedValue(), photos.size() - 1);
            if (index != shown[0]) {
                shown[0] = index;
                GlideUtils.loadImage(imageView, photos.get(index));
            }
        });
        animator.start();
        return animator;
    }

    /**
     * Runs the next step when the animation ends on its own, not when it is cancelled.
     */
    private static class StepListener extends AnimatorListenerAdapter {
        private final Action next;
        private boolean cancelled;

        StepListener(Action next) {
            this.next = next;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled || next == null) {
                return;
            }
            try {
                next.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
