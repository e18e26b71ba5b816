package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that runs a press-state animator, set from the binding.
 */
public class StateAnimatorButton extends Button {

    public StateAnimatorButton(Context context) {
        super(context);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
