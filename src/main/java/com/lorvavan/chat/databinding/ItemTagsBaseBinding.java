/*
 * Holds three tag text views as final fields that a subclass constructor stores once.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTagsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag3;

    /**
     * tag1, tag2 and tag3 are stored in parameter order with no checks; all three share a type, so
     * order is the only thing that tells them apart.
     */
    protected ItemTagsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tag1,
                                  TextView tag2, TextView tag3) {
        super(bindingComponent, root, localFieldCount);
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
    }
}
