package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_login.xml.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final TextView visitorButton;

    public final View closeView;

    public final TextView facebookButton;

    public final TextView googleButton;

    public final TextView accountButton;

    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView visitorButton
            , View closeView
            , TextView facebookButton
            , TextView googleButton
            , TextView accountButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visitorButton = visitorButton;
        this.closeView = closeView;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.accountButton = accountButton;
    }
}
