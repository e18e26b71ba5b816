package com.lorvavan.chat.ui.widgets.rangeseekbar;

/**
 * Told of changes of a RangeSeekBar's two values and of drags of its thumbs.
 */
public interface RangeSeekBarListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
