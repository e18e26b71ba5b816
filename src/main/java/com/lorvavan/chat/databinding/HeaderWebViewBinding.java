/*
 * Binding for a screen that combines a chat header, a CacheWebView, two spacer views, a progress
 * bar, an empty view and a pull-to-refresh layout, with a final field for each. It has no
 * variables. The subclass finds the views and passes them to the constructor, which only stores
 * them.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

import ren.yale.android.cachewebviewlib.CacheWebView;

public abstract class HeaderWebViewBinding extends ViewDataBinding {

    public final Space headSpace;

    public final CacheWebView gameWebView;

    public final Space footSpace;

    public final MessageChatHeader header;

    public final ProgressBar progressBar;

    public final EmptyView emptyView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the seven
     * views are assigned in parameter order.
     */
    protected HeaderWebViewBinding(DataBindingComponent _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   Space headSpace,
                                   CacheWebView gameWebView,
                                   Space footSpace,
                                   MessageChatHeader header,
                                   ProgressBar progressBar,
                                   EmptyView emptyView,
                                   SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headSpace = headSpace;
        this.gameWebView = gameWebView;
        this.footSpace = footSpace;
        this.header = header;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

}
