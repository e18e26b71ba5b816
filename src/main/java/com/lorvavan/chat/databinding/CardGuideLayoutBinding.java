package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of card_guide_layout.xml.
 */
public abstract class CardGuideLayoutBinding extends ViewDataBinding {

    public final LinearLayout guideLayout;

    protected CardGuideLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout guideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLayout = guideLayout;
    }
}
