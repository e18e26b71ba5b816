package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_display_picture.xml.
 */
public abstract class ActivityDisplayPictureBinding extends ViewDataBinding {

    protected ActivityDisplayPictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
