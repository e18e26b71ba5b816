package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_learn_more.xml.
 */
public abstract class DialogLearnMoreBinding extends ViewDataBinding {

    public final RechargeDialogBase actionLayout;

    protected DialogLearnMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RechargeDialogBase actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
    }
}
