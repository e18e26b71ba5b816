/*
 * Abstract binding base that exposes three text views of a dialog layout as public final fields,
 * each set once by the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmCancelDialogBase extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it;
     * ConfirmCancelDialogBinding passes 0.
     */
    protected ConfirmCancelDialogBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
