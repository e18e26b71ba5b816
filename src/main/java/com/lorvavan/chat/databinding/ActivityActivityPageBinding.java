package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_activity_page.xml.
 */
public abstract class ActivityActivityPageBinding extends ViewDataBinding {

    protected ActivityActivityPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
