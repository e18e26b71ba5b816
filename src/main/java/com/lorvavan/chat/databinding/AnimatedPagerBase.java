/*
 * Holds the two views that a pager layout with an animated image exposes: an image view driven by
 * a state list animator, and a ViewPager. Both are final fields, set once by the subclass
 * constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class AnimatedPagerBase extends ViewDataBinding {
  public final StateAnimatorImageView animatedImage;

  public final ViewPager viewPager;

  protected AnimatedPagerBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      StateAnimatorImageView animatedImage, ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.animatedImage = animatedImage;
    this.viewPager = viewPager;
  }
}
