/*
 * Binding for a list screen with an included toolbar binding, a progress bar, a recycler view and
 * an empty-state text. It also has a nullable userId variable set through setUserId.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    /**
     * Nullable. The subclass shows it in emptyText and turns null into 0.
     */
    protected Long userId;

    protected ProgressRecyclerBinding(DataBindingComponent _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      ToolbarBinding toolbar,
                                      ProgressBar progressBar,
                                      RecyclerView recyclerView,
                                      TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar as a nested binding of this one.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setUserId(Long userId);
}
