/*
 * Holds two tab texts and an RtlViewPager, set once by the subclass constructor from views it has
 * already found; nothing here binds data.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class DailyWeeklyTabBaseBinding extends ViewDataBinding {
  public final TextView mFirstText;

  public final TextView mSecondText;

  public final RtlViewPager mPager;

  protected DailyWeeklyTabBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mFirstText, TextView mSecondText, RtlViewPager mPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFirstText = mFirstText;
    this.mSecondText = mSecondText;
    this.mPager = mPager;
  }
}
