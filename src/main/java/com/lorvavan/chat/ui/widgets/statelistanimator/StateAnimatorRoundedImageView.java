package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * RoundedImageView that runs a press-state animator, set from the binding.
 */
public class StateAnimatorRoundedImageView extends RoundedImageView {

    public StateAnimatorRoundedImageView(Context context) {
        super(context);
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
