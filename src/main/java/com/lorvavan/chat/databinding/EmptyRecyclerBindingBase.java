/*
 * Exposes a recycler view and its two empty-state views as public final fields.
 * EmptyRecyclerBinding2 supplies them by position through the protected constructor, and the class
 * keeps no other state.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyRecyclerBindingBase extends ViewDataBinding {
    public final com.lorvavan.chat.ui.widgets.EmptyView emptyView;
    public final com.lorvavan.chat.ui.widgets.LikeShipEmptyView likeShipEmptyView;
    /**
     * Typed as the app's OneRecyclerView, not the androidx RecyclerView used elsewhere in this
     * package.
     */
    public final com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView recyclerView;

    protected EmptyRecyclerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        com.lorvavan.chat.ui.widgets.EmptyView emptyView, com.lorvavan.chat.ui.widgets.LikeShipEmptyView likeShipEmptyView, com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyView = emptyView;
        this.likeShipEmptyView = likeShipEmptyView;
        this.recyclerView = recyclerView;
    }
}
