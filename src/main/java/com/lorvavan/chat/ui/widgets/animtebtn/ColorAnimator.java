/*
 * Builds a ValueAnimator over int colors that uses ColorEvaluator, so each ARGB channel blends
 * separately.
 */
package com.lorvavan.chat.ui.widgets.animtebtn;

import android.animation.ValueAnimator;

/**
 * 创建一个使用颜色值作为值的ValueAnimator
 */
public final class ColorAnimator extends ValueAnimator {
    public static ValueAnimator ofColor(int... values) {
        ValueAnimator va = new ValueAnimator();
        va.setIntValues(values);
        va.setEvaluator(ColorEvaluator.getInstance());
        return va;
    }
}
