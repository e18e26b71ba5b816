package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it with the thumb
 * sliding across; setCheckedImmediately moves the thumb at once.
 */
public class SwitchBox extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /** 0 with the thumb at the off end, 1 at the on end. */
    private float thumbPosition;
    private ValueAnimator animator;

    public SwitchBox(Context context) {
        this(context, null);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        thumbPosition = isChecked() ? 1 : 0;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && isLaidOut()) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(thumbPosition, checked ? 1 : 0);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                thumbPosition = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            thumbPosition = checked ? 1 : 0;
            invalidate();
        }
    }

    public void setCheckedImmediately(boolean checked) {
        if (animator != null) {
            animator.cancel();
        }
        super.setChecked(checked);
        thumbPosition = checked ? 1 : 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? 0xFF4CD964 : 0x33000000);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float inset = h / 12;
        float cx = r + (w - 2 * r) * thumbPosition;
        canvas.drawCircle(cx, r, r - inset, paint);
    }
}
