package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_permission_requirement.xml.
 */
public abstract class PermissionRequirementBinding extends ViewDataBinding {

    protected Object item;

    protected View.OnClickListener handler;

    protected PermissionRequirementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Object item);

    public abstract void setHandler(View.OnClickListener handler);
}
