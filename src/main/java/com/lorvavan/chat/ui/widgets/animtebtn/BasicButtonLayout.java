/*
 * Turns a press into a 100 ms scale-and-tint animation and a release into a 500 ms spring back to
 * scale 1 with no tint, and calls the click only when the release animation ends. onTouch records
 * each touch point and picks the animation. Each animation cancels the set held in prevAnim and
 * stores its own there, while curColor carries the overlay color from one animation to the next.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvavan.chat.module.nearby.widget.PressInterpolator;
import com.lorvavan.chat.module.nearby.widget.ReleaseInterpolator;
import com.mumu.videochat.india.R;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * SCALE_MIN shrinks the view to MIN_SCALE and tints the background; SCALE_MAX grows it to
     * MAX_SCALE without a tint.
     */
    private ScaleStyle style = ScaleStyle.SCALE_MIN;

    /**
     * Last touch point in this view's own coordinates, read when a release animation ends.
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

    public BasicButtonLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 2 picks the style (1 or absent means SCALE_MIN, any other value SCALE_MAX);
        // indexes 0 and 1 give the grow and shrink factors, 1.1 and 0.9 by default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasicButtonLayout);
        setStyle(a.getInt(2, 1) == 1 ? ScaleStyle.SCALE_MIN :
                ScaleStyle.SCALE_MAX);
        MAX_SCALE = a.getFloat(0, 1.1f);
        MIN_SCALE = a.getFloat(1, 0.9f);
        a.recycle();

        maskColor = getResources().getColor(R.color.mask_color);

        setOnTouchListener(this);
        // Posted because the size is still 0 during construction; e.g. width 200 and MAX_SCALE 1.1
        // give (220 - 200) / 2 = 10 px of padding on each side.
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
        // Android sends onAnimationEnd on cancel too, so a release set that is cut short by a new
        // press still runs its click check here.
        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }
        isInTouch = true;
        // Starts from the current scale, so a press that comes during a release continues from
        // wherever the view is.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(),
                style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleXAnim.setInterpolator(new PressInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(),
                style == ScaleStyle.SCALE_MIN ? MIN_SCALE : MAX_SCALE);
        scaleYAnim.setInterpolator(new PressInterpolator());

        ValueAnimator colorAnim = ColorAnimator.ofColor(curColor, maskColor);
        colorAnim.addUpdateListener(animation -> {
            // In SCALE_MAX style the tint is skipped and curColor keeps its previous value.
            if (style == ScaleStyle.SCALE_MAX) return;

            curColor = (int) animation.getAnimatedValue();

            Drawable drawable = getBackground();
            if (drawable != null) {
                // mutate keeps the filter off other views that share this drawable's state;
                // SRC_ATOP paints the color only over the background's opaque pixels.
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
        // Disabling lays the full mask color over the background and enabling clears it; curColor
        // is left unchanged.
        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.mutate().setColorFilter(enabled ? Color.TRANSPARENT : maskColor,
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * clicked is false for ACTION_CANCEL, which animates back to normal but never calls the click
     * handler.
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

                // The click comes 500 ms after release, and only if the last recorded point lies
                // within 0..width and 0..height, so sliding off the view before lifting skips it.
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
        // Returning true consumes ACTION_DOWN, which keeps the later UP and CANCEL events coming
        // to this listener.
        return true;
    }
}
