/*
 * Base binding for a layout with a confirm Button inside a LinearLayout container; the constructor
 * forwards setup to ViewDataBinding and stores both references.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class ButtonLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button mConfirmButton;
    public final android.widget.LinearLayout mContainer;

    protected ButtonLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mConfirmButton = confirmButton;
        this.mContainer = container;
    }
}
