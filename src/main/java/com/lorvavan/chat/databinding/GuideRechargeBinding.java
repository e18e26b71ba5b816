package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_guide_recharge.xml.
 */
public abstract class GuideRechargeBinding extends ViewDataBinding {

    public final TextView watchMoreButton;

    public final TextView rechargeButton;

    protected GuideRechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView watchMoreButton
            , TextView rechargeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchMoreButton = watchMoreButton;
        this.rechargeButton = rechargeButton;
    }
}
