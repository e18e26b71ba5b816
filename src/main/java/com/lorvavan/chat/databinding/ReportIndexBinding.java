/*
 * Base type for a report index screen binding. It holds an empty view, index list, content frame,
 * view pager and toolbar supplied by a generated subclass. It declares no variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.Toolbar;

public abstract class ReportIndexBinding extends ViewDataBinding {
  public final EmptyView emptyView;

  public final RecyclerView indexList;

  public final FrameLayout reportContentLayout;

  public final ViewPager viewPager;

  public final Toolbar toolbar;

  protected ReportIndexBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView indexList, FrameLayout reportContentLayout,
      ViewPager viewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.indexList = indexList;
    this.reportContentLayout = reportContentLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }
}
