package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Views and variables of activity_list.xml.
 */
public abstract class ActivityListBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final OneRecyclerView listView;

    public final TextView unblockButton;

    public final TextView cancelButton;

    public final TextView confirmButton;

    public final OneRecyclerView recyclerView;

    protected Object user;

    protected ActivityListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , OneRecyclerView listView
            , TextView unblockButton
            , TextView cancelButton
            , TextView confirmButton
            , OneRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listView = listView;
        this.unblockButton = unblockButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setUser(Object user);
}
