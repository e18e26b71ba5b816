package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Graduated bar of beauty levels: a row of gradeCount marks, one of them selected. A tap or drag
 * selects the nearest mark and tells the listener its index.
 */
public class BeautyView extends View {

    public interface OnIndexChangedListener {
        void graduatedIndexChanged(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gradeCount;
    private final float markRadius;
    private int selectedIndex;
    private OnIndexChangedListener listener;

    public BeautyView(Context context) {
        this(context, null);
    }

    public BeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BeautyView);
        gradeCount = Math.max(1, a.getInt(R.styleable.BeautyView_gradeCount, 6));
        a.recycle();
        markRadius = 5 * getResources().getDisplayMetrics().density;
    }

    public void setGraduatedChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    private void setSelectedIndex(int index) {
        selectedIndex = Math.max(0, Math.min(gradeCount - 1, index));
        invalidate();
    }

    private float markX(int index) {
        float start = getPaddingLeft() + markRadius * 2;
        float width = getWidth() - getPaddingRight() - markRadius * 2 - start;
        return gradeCount == 1 ? start + width / 2 : start + width * index / (gradeCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (markRadius * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0x80FFFFFF);
        paint.setStrokeWidth(markRadius / 2);
        canvas.drawLine(markX(0), y, markX(gradeCount - 1), y, paint);
        for (int i = 0; i < gradeCount; i++) {
            paint.setColor(i == selectedIndex ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(markX(i), y, i == selectedIndex ? markRadius * 2 : markRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < gradeCount; i++) {
                if (Math.abs(event.getX() - markX(i)) < Math.abs(event.getX() - markX(nearest))) {
                    nearest = i;
                }
            }
            if (nearest != selectedIndex) {
                setSelectedIndex(nearest);
                if (listener != null) {
                    listener.graduatedIndexChanged(nearest);
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
