package com.lorvavan.chat.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;

/**
 * Views and variables of activity_guide.xml.
 */
public abstract class GuideFilterBinding extends ViewDataBinding {

    public final WebView webView;

    public final AppearLottieAnimationView loadingView;

    protected GuideFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , WebView webView
            , AppearLottieAnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.loadingView = loadingView;
    }
}
