package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_migrate_success.xml.
 */
public abstract class DialogMigrateSuccessBinding extends ViewDataBinding {

    public final TextView description;

    public final View confirm;

    protected DialogMigrateSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView description
            , View confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.confirm = confirm;
    }
}
