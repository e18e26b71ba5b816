package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_base_fragment.xml.
 */
public abstract class ActivityBaseFragmentBinding extends ViewDataBinding {

    protected ActivityBaseFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
