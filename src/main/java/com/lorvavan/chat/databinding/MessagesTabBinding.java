/*
 * Abstract base that holds four layout views passed in by a subclass constructor: a container
 * linear layout, a sliding tab layout, a view pager and a frame layout. It defines no variables or
 * binding logic, so the dirty tracking and bind methods of ViewDataBinding are left to the
 * subclass.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.messages.MessagesViewPager;
import com.lorvavan.chat.utility.customtab.SlidingTabLayout;

public abstract class MessagesTabBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SlidingTabLayout tabLayout;
    public final MessagesViewPager viewPager;
    public final FrameLayout tabContainer;

    protected MessagesTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , SlidingTabLayout tabLayout
        , MessagesViewPager viewPager
        , FrameLayout tabContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

}
