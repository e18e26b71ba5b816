/*
 * Holds the public view references for a guide pager layout, assigned once by the concrete
 * binding's constructor; localFieldCount goes to ViewDataBinding to size its observed-field
 * tracking.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.CircleIndicatorEx;
import com.lorvavan.chat.ui.widgets.WrapContentViewPager;

public abstract class GuidePagerBaseBinding extends ViewDataBinding {
    /**
     * This is not a view but the binding of an included layout, so it has its own pending-binding
     * state.
     */
    public final ButtonLayoutBinding learnMoreContent;
    public final CircleIndicatorEx indicator;
    public final ImageView closeImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final WrapContentViewPager viewPager;
    public final ViewSwitcher viewSwitcher;
    protected GuidePagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ButtonLayoutBinding learnMoreContent
        , CircleIndicatorEx indicator
        , ImageView closeImage
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , WrapContentViewPager viewPager
        , ViewSwitcher viewSwitcher
    ) {
        super(bindingComponent, root, localFieldCount);
        this.learnMoreContent = learnMoreContent;
        // Registers the included binding as contained in this one, so its pending bindings can run
        // inside the parent's executeBindings.
        setContainedBinding(this.learnMoreContent);
        this.indicator = indicator;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.viewSwitcher = viewSwitcher;
    }
}
