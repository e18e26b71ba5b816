/*
 * Smoothstep easing 3t²−2t³, flat at both ends; for example, 0.5 maps to 0.5.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

public final class SmoothStepInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float input) {
        return (input) * (input) * (3 - 2 * (input));
    }
}
