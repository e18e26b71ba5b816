package com.lorvavan.chat.ui.widgets;

import android.view.animation.Interpolator;

/**
 * cubic curve symmetric about 0.5: fast at both ends,
 * slow in the middle
 */
public final class SymmetricCubicInterpolator implements Interpolator
{
    @Override
    public final float getInterpolation(float input)
    {
        // Maps 0, 0.5 and 1 to themselves. For example, 0.25 gives 0.5·((-0.5)³ + 1) = 0.4375.
        input = 2 * input - 1;
        return 0.5f * (input * input * input + 1);
    }
}
