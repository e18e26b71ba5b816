/*
 * Exposes one LinearLayout as the public container field; FrameContainerBinding passes it in
 * through the protected constructor, and nothing else is kept.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout container;

    protected LinearContainerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.widget.LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }
}
