/*
 * Holds a countdown's minute and second text views as final fields set once by a subclass
 * constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCountdownBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView second;

    /**
     * minute must be passed before second; both are TextViews, so a swap would go unnoticed.
     */
    protected ViewCountdownBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView minute,
                                       TextView second) {
        super(bindingComponent, root, localFieldCount);
        this.minute = minute;
        this.second = second;
    }
}
