// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
// registry serves: a pull-to-refresh / load-more layout around one content view. Pulling down at
// the top starts a refresh, pulling up at the bottom a load more; finishRefresh/finishLoadmore end
// them. It uses the library's scroll-boundary helper (util.ScrollBoundaryUtil) and viscous-fluid
// interpolator (util.ViscousFluidInterpolator) that the source tree holds.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;
import com.scwang.smartrefresh.layout.util.ViscousFluidInterpolator;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private boolean enableHeaderTranslationContent = true;
    private int state = STATE_NONE;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private float offset;
    private float downY;
    private final int touchSlop;
    /** A pull at least this far starts a refresh or load more; the content then rests there. */
    private final int triggerHeight = DensityUtil.dp2px(60);
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        enableHeaderTranslationContent = enable;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            animateOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            animateOffset(0);
        }
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateOffset(triggerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = STATE_LOADING;
        animateOffset(-triggerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Starts a pull once the finger has moved past the touch slop towards an end the content
     * cannot scroll any further: down at the top for a refresh, up at the bottom for a load more.
     */
    private boolean startPull(MotionEvent ev) {
        View content = content();
        if (content == null || state != STATE_NONE) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (dy > touchSlop && refreshListener != null && !ScrollBoundaryUtil.canScrollUp(content)) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && loadmoreListener != null && !ScrollBoundaryUtil.canScrollDown(content)) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture to see if it pulls.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(ev);
                if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
                    // Half the finger's travel, and never past the other side of the rest position.
                    float dy = (ev.getY() - downY) / 2;
                    setOffset(state == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
                    if (Math.abs(offset) >= triggerHeight) {
                        if (state == STATE_PULL_DOWN) {
                            startRefresh();
                        } else {
                            startLoadmore();
                        }
                    } else {
                        state = STATE_NONE;
                        animateOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    private void animateOffset(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setInterpolator(new ViscousFluidInterpolator());
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null && (value <= 0 || enableHeaderTranslationContent)) {
            content.setTranslationY(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
