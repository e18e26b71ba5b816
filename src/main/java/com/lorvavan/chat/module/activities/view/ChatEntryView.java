package com.lorvavan.chat.module.activities.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating activity icon in chat and calls. It can be dragged; each move reports the icon's
 * position on screen to the translation listener, which places the hint next to it. A tap is
 * still a click. Once shown, it pulses (the breathing light).
 */
public class ChatEntryView extends AppCompatImageView {

    public interface TranslationListener {
        void onTranslation(float x, float y);
    }

    private TranslationListener translationListener;
    private ObjectAnimator breathingAnimator;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;
    private final int touchSlop;
    private int bottomMoveMargin;
    private float downScreenBottom;

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTranslationListener(TranslationListener listener) {
        this.translationListener = listener;
    }

    /**
     * Keeps this much space, in pixels, between the dragged icon and the bottom of the window.
     */
    public void setBottomMoveMargin(int margin) {
        this.bottomMoveMargin = margin;
    }

    /**
     * Pulses the icon's alpha until the view is detached.
     */
    public void startBreathingLight() {
        if (breathingAnimator != null) {
            return;
        }
        breathingAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.6f, 1.0f);
        breathingAnimator.setDuration(1600);
        breathingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        breathingAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                int[] location = new int[2];
                getLocationOnScreen(location);
                downScreenBottom = location[1] + getHeight();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(downTranslationX + dx);
                    // With a bottom margin set, the icon stops that far above the window's bottom.
                    float maxDy = getRootView().getHeight() - bottomMoveMargin - downScreenBottom;
                    setTranslationY(downTranslationY + (bottomMoveMargin > 0 ? Math.min(dy, maxDy) : dy));
                    notifyTranslation();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void notifyTranslation() {
        if (translationListener != null) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            translationListener.onTranslation(location[0], location[1]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathingAnimator != null) {
            breathingAnimator.cancel();
            breathingAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
