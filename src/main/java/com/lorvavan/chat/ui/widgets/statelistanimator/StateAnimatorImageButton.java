package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton that runs a press-state animator, set from the binding.
 */
public class StateAnimatorImageButton extends ImageButton {

    public StateAnimatorImageButton(Context context) {
        super(context);
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
