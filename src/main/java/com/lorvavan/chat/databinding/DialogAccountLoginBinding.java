package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_account_login.xml.
 */
public abstract class DialogAccountLoginBinding extends ViewDataBinding {

    public final TextView closeButton;

    public final TextView loginButton;

    public final TextView accountInput;

    public final EditText passwordInput;

    public final ImageView passwordToggle;

    protected DialogAccountLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView closeButton
            , TextView loginButton
            , TextView accountInput
            , EditText passwordInput
            , ImageView passwordToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
    }
}
