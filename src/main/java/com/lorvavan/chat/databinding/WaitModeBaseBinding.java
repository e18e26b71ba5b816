/*
 * Holds the public references to a wait mode layout's button, container, two guidelines, loading
 * view and two hint texts. They are set once from the concrete binding's constructor, and root and
 * localFieldCount go to ViewDataBinding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.show.view.WaitModeLoadingView;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class WaitModeBaseBinding extends ViewDataBinding {
    public final StateAnimatorButton actionButton;
    public final FrameLayout containerLayout;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final WaitModeLoadingView loadingView;
    public final TextView hintText1;
    public final TextView hintText2;
    /**
     * topGuideline and bottomGuideline share a type, as do hintText1 and hintText2, so only
     * argument position tells them apart. A subclass passing them swapped compiles but binds the
     * wrong views.
     */
    protected WaitModeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , StateAnimatorButton actionButton
        , FrameLayout containerLayout
        , Guideline topGuideline
        , Guideline bottomGuideline
        , WaitModeLoadingView loadingView
        , TextView hintText1
        , TextView hintText2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.loadingView = loadingView;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
    }
}
