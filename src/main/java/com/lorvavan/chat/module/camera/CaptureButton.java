package com.lorvavan.chat.module.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shutter button: a tap reports onClick; with long press supported, holding it reports the start
 * and, on release, the end of a long press.
 */
public class CaptureButton extends AppCompatImageView {

    public interface CaptureListener {
        void onClick();

        void onLongPressStart();

        void onLongPressEnd();
    }

    private CaptureListener listener;
    private boolean supportLongPress = true;
    private boolean longPressing;

    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            longPressing = true;
            setPressed(true);
            if (listener != null) {
                listener.onLongPressStart();
            }
        }
    };

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
    }

    public void setCaptureButtonListener(CaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressing = false;
                setPressed(true);
                if (supportLongPress) {
                    postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressTask);
                setPressed(false);
                if (longPressing) {
                    longPressing = false;
                    if (listener != null) {
                        listener.onLongPressEnd();
                    }
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                setPressed(false);
                if (longPressing) {
                    longPressing = false;
                    if (listener != null) {
                        listener.onLongPressEnd();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick();
        }
        return handled;
    }
}
