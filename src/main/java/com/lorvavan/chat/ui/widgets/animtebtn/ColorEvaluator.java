/*
 * Blends two packed ARGB ints channel by channel, moving each 8-bit channel linearly from its
 * start value to its end value by fraction.
 */
package com.lorvavan.chat.ui.widgets.animtebtn;

import android.animation.TypeEvaluator;

/**
 * 颜色渐变
 */
public final class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator instance = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // E.g. fraction 0.5 from 0x00000000 to 0x80000000 gives alpha 0 + (int)(0.5 * 128) = 64,
        // which is 0x40000000; the cast truncates toward zero.
        int startA = (int) startValue >> 24 & 0xFF;
        int startR = (int) startValue >> 16 & 0xFF;
        int startG = (int) startValue >> 8 & 0xFF;
        int startB = (int) startValue & 0xFF;

        int endA = (int) endValue >> 24 & 0xFF;
        int endR = (int) endValue >> 16 & 0xFF;
        int endG = (int) endValue >> 8 & 0xFF;
        int endB = (int) endValue & 0xFF;

        //获取颜色，根据ARGB
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }
}
