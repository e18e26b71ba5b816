package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView showing a whole number: a new number runs up (or down) from the one shown before.
 */
public class NumberRunningTextView extends AppCompatTextView {

    private ValueAnimator animator;
    private boolean running;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Long from = running ? null : parse(getText());
        Long to = running ? null : parse(text);
        if (from == null || to == null || from.equals(to) || !isAttachedToWindow()) {
            super.setText(text, type);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            long value = fraction >= 1f ? to : from + Math.round((to - from) * (double) fraction);
            running = true;
            setText(String.valueOf(value));
            running = false;
        });
        animator.start();
    }

    /**
     * Shows the number, running to it from the one shown before.
     */
    public void setContent(String content) {
        setContent(content, true);
    }

    /**
     * Shows the number; without run it is set at once.
     */
    public void setContent(String content, boolean run) {
        if (run) {
            setText(content);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        running = true;
        setText(content);
        running = false;
    }

    private static Long parse(CharSequence text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
