/*
 * Makes a LinearLayout react to touch on its own: pressing runs a 100 ms scale-and-tint animation,
 * and releasing runs a 500 ms return to scale 1 with the tint fading out. The click is called only
 * after the release animation finishes. onTouch stores each touch point and starts the matching
 * animation. prevAnim holds the running set so the next animation can cancel it, and curColor
 * passes the current overlay color between the two.
 */
package com.lorvavan.chat.ui.widgets.animtebtn;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.module.nearby.widget.PressInterpolator;
import com.lorvavan.chat.module.nearby.widget.ReleaseInterpolator;
import com.mumu.videochat.india.R;

public class BasicButtonLinearLayout extends LinearLayout implements View.OnTouchListener {

    /**
     * Press target: SCALE_MIN shrinks to MIN_SCALE with a tint, SCALE_MAX grows to MAX_SCALE with
     * none.
     */
    private ScaleStyle style = ScaleStyle.SCALE_MIN;

    /**
     * Most recent touch coordinates relative to this view, checked once the release animation
     * ends.
     */
    private float lastX;
    private float lastY;

    private float MAX_SCALE;
    private float MIN_SCALE;

    protected volatile boolean isInTouch = false;

    protected Animator prevAnim;

    private int maskColor;
    private int curColor = 0;

    public enum ScaleStyle {
        SCALE_MAX, SCALE_MIN
    }

    public BasicButtonLinearLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 2 selects the style (1 or missing gives SCALE_MIN, otherwise SCALE_MAX); indexes 0
        // and 1 hold the grow and shrink factors, with defaults 1.1 and 0.9.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasicButtonLayout);
        setStyle(a.getInt(2, 1) == 1 ? ScaleStyle.SCALE_MIN :
                ScaleStyle.SCALE_MAX);
        MAX_SCALE = a.getFloat(0, 1.1f);
        MIN_SCALE = a.getFloat(1, 0.9f);
        a.recycle();

        maskColor = getResources().getColor(R.color.mask_color);

        setOnTouchListener(this);
        // Deferred with post since width and height are 0 while constructing; e.g. height 100 and
        // MAX_SCALE 1.1 give (110 - 100) / 2 = 5 px of top and bottom padding.
        post(() -> {
            int padding = (int) ((getWidth() * MAX_SCALE - getWidth()) / 2f);
            int vPadding = (int) ((getHeight() * MAX_SCALE - getHeight()) / 2f);
            setPadding(padding, vPadding,
                    padding, vPadding);
        });
    }

    public void setStyle(ScaleStyle style) {
        this.style = style;
    }

    public void startActionDownAnimation() {
        // Cancelling also delivers onAnimationEnd, so a release cut short by this new press still
        // makes its click check at that moment.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        isInTouch = true;
        // Begins at the present scale rather than 1, so there is no jump when a press interrupts a
        // release.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(),
                style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleXAnim.setInterpolator(new PressInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(),
                style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleYAnim.setInterpolator(new PressInterpolator());

        ValueAnimator colorAnim = ColorAnimator.ofColor(curColor, maskColor);
        colorAnim.addUpdateListener(animation -> {
            // When the style is SCALE_MAX, the tint update is skipped and curColor stays as it
            // was.
            if (style == ScaleStyle.SCALE_MAX) return;

            curColor = (int) animation.getAnimatedValue();

            Drawable drawable = getBackground();
            if (drawable != null) {
                // mutate keeps the color filter from spreading to other views that share this
                // drawable's state; SRC_ATOP tints only the opaque pixels.
                drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, colorAnim);
        animatorSet.setDuration(100);
        animatorSet.start();
        prevAnim = animatorSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view gets the whole mask color, and an enabled one gets a transparent filter;
        // curColor does not change.
        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.mutate().setColorFilter(enabled ? Color.TRANSPARENT : maskColor,
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * ACTION_CANCEL passes false, so the view animates back but no click is made.
     */
    public void startActionUpAnimation(final boolean clicked) {
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(),
                1.0f);
        scaleXAnim.setInterpolator(new ReleaseInterpolator(0.2f));

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(),
                1.0f);
        scaleYAnim.setInterpolator(new ReleaseInterpolator(0.2f));

        ValueAnimator colorAnim = ColorAnimator.ofColor(curColor, Color.TRANSPARENT);
        colorAnim.addUpdateListener(animation -> {
            curColor = (int) animation.getAnimatedValue();
            Drawable drawable = getBackground();
            if (drawable != null) {
                drawable.mutate().setColorFilter(curColor, PorterDuff.Mode.SRC_ATOP);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, colorAnim);
        animatorSet.setDuration(500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!clicked) return;

                // The click happens 500 ms after lifting, and only when the last point is inside
                // 0..width by 0..height, so dragging out before lifting skips it.
                if (lastX >= 0 && lastX <= getWidth() && lastY >= 0 && lastY <= getHeight()) {
                    callOnClick();
                }
                isInTouch = false;
                onActionUpEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

        prevAnim = animatorSet;
    }

    protected void onActionUpEnd() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startActionDownAnimation();
                break;
            case MotionEvent.ACTION_UP:
                startActionUpAnimation(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                startActionUpAnimation(false);
                break;
        }
        // Consuming ACTION_DOWN with true is what makes the following UP and CANCEL events reach
        // this listener.
        return true;
    }
}
