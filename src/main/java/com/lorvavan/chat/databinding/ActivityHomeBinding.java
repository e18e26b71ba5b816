package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.CountDownView;

/**
 * Views and variables of activity_home.xml.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final BottomBar bottomBar;

    public final HomeViewPager viewPager;

    public final View editGuide;

    public final CountDownView floatingView;

    public final View overlayView;

    public final FrameLayout frameContainer;

    public final LinearLayout rootLayout;

    protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , BottomBar bottomBar
            , HomeViewPager viewPager
            , View editGuide
            , CountDownView floatingView
            , View overlayView
            , FrameLayout frameContainer
            , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
        this.editGuide = editGuide;
        this.floatingView = floatingView;
        this.overlayView = overlayView;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
    }
}
