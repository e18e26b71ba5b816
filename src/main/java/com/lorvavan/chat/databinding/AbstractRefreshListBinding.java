/*
 * A base binding for a pull-to-refresh list screen: a SmartRefreshLayout, a RecyclerView, a tips
 * view and a container layout. It stores the four views given to its constructor and declares no
 * bound variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.TipsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final TipsView tipsView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Each view is kept exactly as given. A subclass supplies them from its mapped view array, and
   * none of them is checked for null here.
   */
  protected AbstractRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout containerLayout
      , TipsView tipsView
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      ) {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.tipsView = tipsView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
