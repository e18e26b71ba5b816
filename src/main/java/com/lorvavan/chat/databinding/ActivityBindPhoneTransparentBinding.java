package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_bind_phone_transparent.xml.
 */
public abstract class ActivityBindPhoneTransparentBinding extends ViewDataBinding {

    protected ActivityBindPhoneTransparentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
