/*
 * Base binding for a layout that exposes a single FrameLayout. A subclass constructor passes that
 * view in after mapping the view tree, and it is kept as a public final field.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected BaseFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

}
