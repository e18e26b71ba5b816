package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Views and variables of custom_toolbar_view.xml.
 */
public abstract class CustomToolbarViewBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    protected CustomToolbarViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
