package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

public final class PressInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float input) {
        // Ease-out 1 − (1 − t)². It maps 0→0 and 1→1, fast at the start of the press and
        // slowing to rest.
        return 1 - (1 - input) * (1 - input);
    }
}
