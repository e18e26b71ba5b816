/*
 * Base binding for a screen built around a pull-to-refresh list. It exposes the empty-state view,
 * the root LinearLayout, a chat header, the list, the refresh container and a hint label. A
 * subclass maps these from its layout and passes them in. It declares no variables and no abstract
 * setters.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final EmptyDataView emptyView;
    /**
     * The layout's root view itself in RecentPayBinding, which stores no separate root field.
     */
    public final LinearLayout rootLayout;
    public final MessageChatHeader header;
    /**
     * Sits inside refreshLayout in the layout. This class only keeps the reference and sets
     * neither adapter nor layout manager.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView hintText;

    protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     EmptyDataView emptyView, LinearLayout rootLayout, MessageChatHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
    }

}
