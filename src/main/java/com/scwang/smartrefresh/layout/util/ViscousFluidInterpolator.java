package com.scwang.smartrefresh.layout.util;

import android.view.animation.Interpolator;

public final class ViscousFluidInterpolator implements Interpolator {
    // Viscous fluid curve over [0, 1].
    private static float viscousFluid(float x) {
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
    private static final float VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
    /**
     * Since VISCOUS_FLUID_NORMALIZE * viscousFluid(1) is 1, VISCOUS_FLUID_OFFSET is 0 up to rounding.
     */
    private static final float VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);

    @Override
    public final float getInterpolation(float t) {
        final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(t);
        if (interpolated > 0) {
            return interpolated + VISCOUS_FLUID_OFFSET;
        }
        return interpolated;
    }
}
