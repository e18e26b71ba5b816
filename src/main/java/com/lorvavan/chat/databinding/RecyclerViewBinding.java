/*
 * Exposes the RecyclerView root of a list layout as a typed field, set once by the concrete
 * subclass.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected RecyclerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
