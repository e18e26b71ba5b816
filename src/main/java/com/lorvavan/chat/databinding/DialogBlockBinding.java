package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_block.xml.
 */
public abstract class DialogBlockBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView contactButton;

    public final TextView titleText;

    public final TextView contentText;

    public final TextView countDownText;

    protected DialogBlockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentLayout
            , TextView contactButton
            , TextView titleText
            , TextView contentText
            , TextView countDownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contactButton = contactButton;
        this.titleText = titleText;
        this.contentText = contentText;
        this.countDownText = countDownText;
    }
}
