/*
 * Abstract binding base for a dialog with two buttons and two text views, each stored once as a
 * public final field by the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBase extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Arguments arrive in the order the subclass chooses, buttons first, then texts;
     * ContentDialogBinding's slot mapping decides which layout view lands in which field.
     */
    protected ContentDialogBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
