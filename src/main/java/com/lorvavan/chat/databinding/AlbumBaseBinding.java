/*
 * Holds the views of an album screen (a toolbar, a recycler list, a loading bar, an empty-state
 * text and a frame container), plus the binding of an included layout. A subclass finds the views
 * and passes them up through the constructor, which only stores them. Nothing here binds data.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.AlbumToolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class AlbumBaseBinding extends ViewDataBinding  {

    public final TextView emptyText;
    public final FrameLayout container;
    public final ProgressBar loadingBar;
    public final OneRecyclerView recyclerView;
    public final AlbumToolbar toolbar;

    public final AlbumIncludedBinding viewModel;

    protected AlbumBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AlbumIncludedBinding viewModel, OneRecyclerView recyclerView, ProgressBar loadingBar, AlbumToolbar toolbar, TextView emptyText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.viewModel = viewModel;
        // Marking the nested binding as contained makes its rebind requests go through this parent
        // binding, so the two refresh together.
        setContainedBinding(this.viewModel);
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.container = container;
    }
}
