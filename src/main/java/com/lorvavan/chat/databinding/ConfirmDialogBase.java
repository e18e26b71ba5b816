/*
 * Abstract binding base that exposes two text views of a dialog layout as public final fields,
 * both set once from the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBase extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The subclass picks which mapped view becomes primaryText and which becomes secondaryText;
     * this constructor only stores them.
     */
    protected ConfirmDialogBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
