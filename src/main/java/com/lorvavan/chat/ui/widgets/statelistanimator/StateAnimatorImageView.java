package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that runs a press-state animator, set from the binding.
 */
public class StateAnimatorImageView extends ImageView {

    public StateAnimatorImageView(Context context) {
        super(context);
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
