package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

public final class ReleaseInterpolator implements Interpolator {

    private float factor;

    public ReleaseInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public final float getInterpolation(float input) {
        // Spring back: a decaying sine around 1, as in ElasticInterpolator. Input 0 gives 0, the
        // value overshoots past 1 and settles; a smaller factor gives a quicker wobble.
        return (float) (Math.pow(2, -10 * input)
                        * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
