package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_rate_enjoy.xml; ReallyDialogBinding binds them.
 */
public abstract class DialogRateEnjoyBinding extends ViewDataBinding {

    public final TextView notReally;

    public final TextView really;

    protected DialogRateEnjoyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView notReally
            , TextView really) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notReally = notReally;
        this.really = really;
    }
}
