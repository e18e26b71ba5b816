/*
 * Base binding for a layout exposing one BasicButtonLayout; the constructor forwards setup to
 * ViewDataBinding and keeps the button reference.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class BasicButtonBinding extends androidx.databinding.ViewDataBinding {
    public final com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout mButton;

    protected BasicButtonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
    }
}
