package com.scwang.smartrefresh.layout.util;

import android.view.animation.Interpolator;

public final class d_2 implements Interpolator {
    // Viscous fluid curve over [0, 1].
    private static float a(float x) {
        // Spreads the input over eight units of exponential decay.
        x *= 8.0f;
        if (x < 1.0f) {
            x -= (1.0f - (float)Math.exp(-x));
        } else {
            // Equals e^-1, the first branch's value at x = 1, so the two pieces meet.
            float start = 0.36787945f;
            x = 1.0f - (float)Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        return x;
    }

    // Scale and offset so that an input of 1 maps to 1.
    private static final float a = 1.0f / a(1.0f);
    /**
     * Since a * a(1) is 1, b is 0 up to rounding.
     */
    private static final float b = 1.0f - a * a(1.0f);

    @Override
    public final float getInterpolation(float t) {
        final float interpolated = a * a(t);
        if (interpolated > 0) {
            return interpolated + b;
        }
        return interpolated;
    }
}
