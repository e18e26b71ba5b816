/*
 * Holds typed references to a HeadView and an RtlViewPager for a binding without variables;
 * HeadPagerBindingImpl supplies both views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.HeadView;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class HeadPagerBinding extends ViewDataBinding {

    public final HeadView headView;
    public final RtlViewPager viewPager;

    /**
     * Stores the two views passed in by the subclass after the base class has set up the root.
     */
    protected HeadPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, HeadView headView, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.viewPager = viewPager;
    }
}
