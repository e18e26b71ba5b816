/*
 * Holds typed references to an empty-state view, a RecyclerView and a SwipeRefreshLayout for a
 * binding without variables; RecyclerRefreshBindingImpl supplies them in that order.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.ui.widgets.EmptyDataView;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

    public final EmptyDataView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order differs from the slot order in the subclass, which passes slots 1, 3 and
     * 2.
     */
    protected RecyclerRefreshBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EmptyDataView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
