/*
 * Holds eight views of a chat message screen as final fields: top and bottom spacers, a WebView,
 * the chat header widget, a progress bar, an image view, an empty state view and a
 * swipe-to-refresh layout. A concrete binding must supply each view through the constructor. The
 * constructor first forwards the binding component, root and observed field count to
 * ViewDataBinding, then stores the views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;

public abstract class MessageChatBase extends ViewDataBinding {
  public final Space spaceTop;

  public final WebView webView;

  public final Space spaceBottom;

  public final MessageChatHeader chatHeader;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final EmptyView emptyView;

  public final SwipeRefreshLayout refreshLayout;

  protected MessageChatBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Space spaceTop, WebView webView, Space spaceBottom, MessageChatHeader chatHeader,
      ProgressBar progressBar, ImageView imageView, EmptyView emptyView,
      SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.spaceTop = spaceTop;
    this.webView = webView;
    this.spaceBottom = spaceBottom;
    this.chatHeader = chatHeader;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
