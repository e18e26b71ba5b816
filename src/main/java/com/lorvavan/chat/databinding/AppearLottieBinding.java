/*
 * Base binding for a layout holding one AppearLottieAnimationView; the constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and keeps the view
 * reference.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class AppearLottieBinding extends androidx.databinding.ViewDataBinding {
    public final com.lorvavan.chat.ui.widgets.AppearLottieAnimationView mLoadingView;

    protected AppearLottieBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lorvavan.chat.ui.widgets.AppearLottieAnimationView loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoadingView = loadingView;
    }
}
