package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_connection_conflict.xml.
 */
public abstract class ConnectConflictBinding extends ViewDataBinding {

    public final TextView loginButton;

    protected ConnectConflictBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
    }
}
