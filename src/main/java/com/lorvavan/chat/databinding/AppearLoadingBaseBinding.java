/*
 * Holds the two views of a loading layout, an animated progress view and a shadow view, for
 * subclasses that resolve them from an inflated view tree.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

public abstract class AppearLoadingBaseBinding extends ViewDataBinding {

    public final AppearLottieAnimationView progressBar;

    public final View shadow;

    /**
     * localFieldCount goes straight to ViewDataBinding; AppearLoadingBinding passes 0.
     */
    protected AppearLoadingBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, AppearLottieAnimationView progressBar, View shadow) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.shadow = shadow;
    }

}
