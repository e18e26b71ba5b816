/*
 * Holds the three views of a list screen with an empty state: an EmptyView, a OneRecyclerView and
 * a description text. The constructor stores each view once, so callers can reach them directly.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerEmptyBaseBinding extends ViewDataBinding {

    public final EmptyView emptyView;
    public final OneRecyclerView orv;
    public final TextView tvDes;

    protected RecyclerEmptyBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EmptyView emptyView, OneRecyclerView orv, TextView tvDes) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.orv = orv;
        this.tvDes = tvDes;
    }
}
