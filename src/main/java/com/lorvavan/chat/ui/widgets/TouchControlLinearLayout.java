/*
 * LinearLayout that handles every touch event itself and forwards it to its parent's other
 * children rather than to its own children. It rewrites actions on the way: the first move past
 * the touch slop is sent as a fresh DOWN, an UP with no movement becomes CANCEL, and a gesture
 * starting in the bottom 60 dp band is sent as CANCEL throughout. The parent is asked not to
 * intercept, and every event is consumed.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvavan.chat.utility.NetworkUtils;

/**
 * 统一处理父类的Touch事件的LinearLayout
 */

public class TouchControlLinearLayout extends LinearLayout {

    private int startX;
    private int startY;
    private boolean hasMove = false;
    private boolean touchIntercept = false;
    private int touchSlop;

    public TouchControlLinearLayout(Context context) {
        super(context);
        init();
    }

    public TouchControlLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchControlLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on every event so the parent never takes over the gesture; getParent() must be a
        // ViewGroup.
        getParent().requestDisallowInterceptTouchEvent(true);

        // The mask removes the pointer-index bits so multi-touch actions match the cases below.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN at or below screen height minus 60 dp, measured on this view's y, marks
                // the whole gesture to be sent as CANCEL.
                if (ev.getY() >= NetworkUtils.getScreenHeight() - NetworkUtils.dpToPx(60)) {
                    touchIntercept = true;
                } else {
                    touchIntercept = false;
                }
                hasMove = false;
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_UP:
                // A tap without movement: siblings get DOWN and then CANCEL in place of UP, so it
                // never completes as a click. touchIntercept stays true until the next DOWN resets
                // it.
                if (!hasMove) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    touchIntercept = true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                int disX = (int) (ev.getX() - startX);
                int disY = (int) (ev.getY() - startY);
                // Horizontal distance is checked before vertical, and only the first event past
                // the slop is rewritten; later MOVE events pass unchanged.
                if (Math.abs(disX) >= touchSlop && !hasMove) {
                    hasMove = true;
                    ev.setAction(MotionEvent.ACTION_DOWN);
                } else if (Math.abs(disY) >= touchSlop && !hasMove) {
                    hasMove = true;
                    ev.setAction(MotionEvent.ACTION_DOWN);
                }

                break;
        }

        new StringBuilder("touch ")
                .append(touchIntercept)
                .append(" action = ").append(ev.getAction()).append("   action = ").append(ev.getAction() & MotionEvent.ACTION_MASK);
        // Set after the switch, so it also overrides the DOWN rewrites above while touchIntercept
        // is true.
        if (touchIntercept) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        // 把事件分发给父控件中的其他子控件
        for (int i = ((ViewGroup) getParent()).getChildCount() - 1; i >= 0; i--) {
            View childAt = ((ViewGroup) getParent()).getChildAt(i);
            if (!(childAt instanceof TouchControlLinearLayout)) {
                childAt.dispatchTouchEvent(ev);
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
