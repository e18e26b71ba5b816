package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_manager_message_fail.xml.
 */
public abstract class DialogManagerMessageFailBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView contentText;

    public final TextView closeButton;

    public final TextView editButton;

    protected DialogManagerMessageFailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView contentText
            , TextView closeButton
            , TextView editButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.closeButton = closeButton;
        this.editButton = editButton;
    }
}
