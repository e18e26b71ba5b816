package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

/**
 * Views and variables of activity_new_vip_sub.xml.
 */
public abstract class ActivityNewVipSubBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final RecyclerView recyclerView;

    public final AppearLottieAnimationView loadingView;

    public final TextView subButton;

    public final LinearLayout indicatorLayout;

    public final ViewPager viewPager;

    protected ActivityNewVipSubBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView closeImage
            , RecyclerView recyclerView
            , AppearLottieAnimationView loadingView
            , TextView subButton
            , LinearLayout indicatorLayout
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.subButton = subButton;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }
}
