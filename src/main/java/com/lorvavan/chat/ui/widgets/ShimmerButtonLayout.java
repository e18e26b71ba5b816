package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button frame that shimmers for as long as it is on screen.
 */
public class ShimmerButtonLayout extends ShimmerFrameLayout {

    public ShimmerButtonLayout(Context context) {
        super(context);
    }

    public ShimmerButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmerAnimation();
    }
}
