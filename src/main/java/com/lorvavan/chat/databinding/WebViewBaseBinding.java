/*
 * Base binding for a web-content screen. It exposes a button, two spacers, a WebView, a progress
 * bar, an empty-state view, a swipe-to-refresh container and a LinearLayout container. It also
 * holds a click listener that a subclass stores through setClickListener and applies to the button
 * during binding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.ui.widgets.EmptyView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final Button button;
    public final Space topSpace;
    public final WebView webView;
    public final Space bottomSpace;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout container;
    /**
     * Written only by the subclass's setClickListener and read in its executeBindings. It may be
     * null, which leaves the button with no listener.
     */
    protected View.OnClickListener mClickListener;

    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 Button button, Space topSpace, WebView webView, Space bottomSpace, ProgressBar progressBar,
                                 EmptyView emptyView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.topSpace = topSpace;
        this.webView = webView;
        this.bottomSpace = bottomSpace;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.container = container;
    }

    /**
     * Implementations must store the listener in mClickListener and mark it dirty. WebGameBinding
     * then applies it to button on the next rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
