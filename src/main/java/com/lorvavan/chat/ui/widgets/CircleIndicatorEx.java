package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/**
 * CircleIndicator that can also be driven without a ViewPager, for pagers whose adapter count
 * is not the number of dots (a looping pager).
 */
public class CircleIndicatorEx extends CircleIndicator {

    public CircleIndicatorEx(Context context) {
        super(context);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorSize(int count, int currentPosition) {
        createIndicators(count, currentPosition);
    }

    public void setCurrentPosition(int position) {
        animatePageSelected(position);
    }
}
