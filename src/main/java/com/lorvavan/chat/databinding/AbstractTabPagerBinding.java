/*
 * A base binding that pairs a custom tab strip with a ViewPager. It stores the two views passed in
 * by a subclass and declares no bound variables, so linking the tabs to the pager is left to
 * callers.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.CustomTabLayout;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

  public final CustomTabLayout tabLayout;

  public final ViewPager viewPager;

  protected AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomTabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
