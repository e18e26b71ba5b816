package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_manager_message_success.xml.
 */
public abstract class ManagerMessageSuccessBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView closeButton;

    public final TextView actionButton;

    protected ManagerMessageSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView bodyText
            , TextView closeButton
            , TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
