/*
 * Abstract data-binding base that exposes a single ConstraintLayout reference; subclasses such as
 * SimpleConstraintBinding look the view up and pass it to the constructor, which stores it
 * unchanged.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout constraintLayout;

    protected ConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
    }
}
