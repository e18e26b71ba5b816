/*
 * Binding for a list screen with an included toolbar binding, a recycler view and a title text. It
 * has no variables. The constructor stores the views and registers the toolbar as a nested
 * binding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    protected ToolbarRecyclerBinding(DataBindingComponent _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     ToolbarBinding toolbar,
                                     RecyclerView recyclerView,
                                     TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
