/*
 * Exposes the views of a refreshable list page as public final fields: a RecyclerView, a
 * SwipeRefreshLayout, an EmptyView, a hint TextView and a divider. RecyclerRefreshBinding passes
 * them in by position through the protected constructor, and the class holds no other state.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPageBindingBase extends ViewDataBinding {
    public final android.view.View bottomDivider;
    public final com.lorvavan.chat.ui.widgets.EmptyView emptyView;
    /**
     * In RecyclerRefreshBinding this is the layout's root view, so it is both a field and the root
     * that setRootTag marks.
     */
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView tvHint;

    protected RecyclerPageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.view.View bottomDivider, com.lorvavan.chat.ui.widgets.EmptyView emptyView, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, android.widget.TextView tvHint) {
        super(bindingComponent, view, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvHint = tvHint;
    }
}
