/*
 * Exposes a single ViewPager as a final field. The subclass constructor sets it once, after the
 * base ViewDataBinding is initialised.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBase extends ViewDataBinding {
  public final ViewPager viewPager;

  protected PagerBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.viewPager = viewPager;
  }
}
