package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_base_fragment.xml.
 */
public abstract class ActivityBaseFragmentBinding extends ViewDataBinding {

    public final ImageView closeView;

    protected ActivityBaseFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView closeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
    }
}
