/*
 * Extends the like button so that, once liked and given a tap listener, it takes over touch
 * handling. handleTouchEvent only tracks the pressed state and consumes every event, so the
 * superclass never sees those touches. In every other state touches go to the superclass
 * unchanged. Click listeners are filtered so only LikeButton instances get through.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

public class LikeButtonEx extends LikeButton {

    /**
     * Only its presence is checked; OnTapListener declares no methods.
     */
    private OnTapListener mOnTapListener;

    public LikeButtonEx(Context context) {
        super(context);
    }

    public LikeButtonEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeButtonEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isLiked() && mOnTapListener != null){
            // Both conditions must hold; when unliked or without a listener, the superclass
            // handles the touch.
            return handleTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * 处理按下状态, 并消费所有触摸事件.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPressed()) {
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Bounds are exclusive, so with width 100 a pointer at x=0 or x=100 counts as
                // outside and clears the pressed state.
                boolean isInBounds = (x > 0 && x < getWidth() && y > 0 && y < getHeight());
                if (isPressed() != isInBounds) {
                    setPressed(isInBounds);
                }
                break;
        }
        new StringBuilder("handleTouchEvent() action:").append(event.getAction());
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public void setOnTapListener(OnTapListener listener){
        mOnTapListener = listener;
    }

    public interface OnTapListener {
    }

    /*
     * 禁止通用click注册.
     *
     * */
    @Override
    public void setOnClickListener(View.OnClickListener listener){
        // Any other listener, null included, is dropped without effect, so the superclass keeps
        // whatever click listener it already had.
        if(listener instanceof LikeButton){
            super.setOnClickListener(listener);
        }
    }
}
