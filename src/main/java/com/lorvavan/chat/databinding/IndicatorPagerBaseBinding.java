/*
 * Holds a CircleIndicator, a pager and the binding of an included layout for subclasses, and links
 * the included binding to this one at construction.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBaseBinding extends ViewDataBinding {
  public final CircleIndicator mIndicator;

  public final EmojiUnlockBinding mEmojiUnlock;

  public final RtlViewPager mPager;

  protected IndicatorPagerBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator mIndicator, EmojiUnlockBinding mEmojiUnlock,
      RtlViewPager mPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIndicator = mIndicator;
    this.mEmojiUnlock = mEmojiUnlock;
    // Makes this binding the child's container, so rebind requests from the child go through this
    // parent.
    setContainedBinding(this.mEmojiUnlock);
    this.mPager = mPager;
  }
}
