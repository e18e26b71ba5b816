/*
 * Base for a layout binding with no named view fields. The constructor only passes the root and
 * the observable-field count on to ViewDataBinding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
