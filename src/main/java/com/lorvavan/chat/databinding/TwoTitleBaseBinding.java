/*
 * Holds two title text views, which a subclass locates and passes to the constructor. They are
 * stored in final public fields after the base class receives the root view.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTitleBaseBinding extends ViewDataBinding {

    public final TextView titleOne;
    public final TextView titleTwo;

    protected TwoTitleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView titleOne, TextView titleTwo) {
        super(bindingComponent, root, localFieldCount);
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
    }
}
