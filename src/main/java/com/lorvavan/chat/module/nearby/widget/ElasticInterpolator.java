/*
 * Elastic easing curve: a sine wave of the given period, damped by 2^(-10t) around 1. The output
 * overshoots 1 and then settles, and t=0 gives exactly 0.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {

    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input)
                        * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
