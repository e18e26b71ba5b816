/*
 * Scroller whose every scroll lasts the duration given to its constructor, so a 100px scroll and a
 * 1000px scroll take equally long.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

/**
 * A scroller with a fixed scroll duration no matter what distance it is
 */
@SuppressWarnings("unused")
public final class FixedDurationScroller extends Scroller {

    private int duration = 400;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favor of the fixed one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
