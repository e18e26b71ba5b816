/*
 * Pairs a CircleIndicator with an RtlViewPager as public final fields. ViewPagerIndicatorBinding
 * finds both and passes them in, indicator first, through the protected constructor, and nothing
 * here links the indicator to the pager.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PagerIndicatorBindingBase extends ViewDataBinding {
    public final me.relex.circleindicator.CircleIndicator indicator;
    public final com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager viewPager;

    protected PagerIndicatorBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        me.relex.circleindicator.CircleIndicator indicator, com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
