package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of fragment_anchor_wait_mode_layout.xml.
 */
public abstract class FragmentAnchorWaitModeLayoutBinding extends ViewDataBinding {

    protected FragmentAnchorWaitModeLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
