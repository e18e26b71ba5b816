package com.lorvavan.chat.ui.widgets.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Bar with two thumbs picking a range of whole values between rsb_min and rsb_max; a touch drags
 * the nearer thumb, and the thumbs cannot pass each other.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min;
    private final float max;
    private final float thumbRadius;
    private final int trackColor;
    private final int rangeColor;
    private float leftValue;
    private float rightValue;
    private Boolean draggingLeft;
    private RangeSeekBarListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 18);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 50);
        rangeColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFFFF4081);
        a.recycle();
        trackColor = 0x33000000;
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        leftValue = min;
        rightValue = max;
    }

    public void setOnRangeChangedListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    public void setValue(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float toX(float value) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        return start + width * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        return clamp(Math.round(min + (x - start) / width * (max - min)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(trackColor);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(rangeColor);
        canvas.drawLine(toX(leftValue), y, toX(rightValue), y, paint);
        canvas.drawCircle(toX(leftValue), y, thumbRadius, paint);
        canvas.drawCircle(toX(rightValue), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (leftValue == rightValue) {
                    draggingLeft = rightValue >= max || (leftValue > min && x < toX(leftValue));
                } else {
                    draggingLeft = Math.abs(x - toX(leftValue)) <= Math.abs(x - toX(rightValue));
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null && listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                draggingLeft = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = toValue(x);
        if (draggingLeft) {
            value = Math.min(value, rightValue);
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            value = Math.max(value, leftValue);
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
