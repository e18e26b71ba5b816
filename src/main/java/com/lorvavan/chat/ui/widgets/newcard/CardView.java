package com.lorvavan.chat.ui.widgets.newcard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * One card of a CardPanelLayout. A card let go short of the swipe distance springs back with
 * animTo, reporting each step to the panel so it can tilt the card.
 */
public class CardView extends FrameLayout {

    private CardPanelLayout parentView;
    private ValueAnimator backAnimator;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindLayoutResId(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
    }

    public void setParentView(CardPanelLayout parentView) {
        this.parentView = parentView;
    }

    /**
     * Stops a spring-back still running, so the drag starts from where the card is.
     */
    public void onStartDragging() {
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
    }

    /**
     * Stops any animation, when the panel is torn down.
     */
    public void release() {
        onStartDragging();
        clearAnimation();
    }

    public void animTo(final int x, final int y) {
        onStartDragging();
        final int startX = getLeft(), startY = getTop();
        backAnimator = ValueAnimator.ofFloat(0f, 1f);
        backAnimator.setDuration(300);
        backAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        backAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            offsetLeftAndRight(startX + Math.round((x - startX) * f) - getLeft());
            offsetTopAndBottom(startY + Math.round((y - startY) * f) - getTop());
            if (parentView != null) {
                parentView.onViewPosChanged(this);
            }
        });
        backAnimator.start();
    }
}
