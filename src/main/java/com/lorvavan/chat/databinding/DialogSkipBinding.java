package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_skip.xml.
 */
public abstract class DialogSkipBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView leftButton;

    public final TextView rightButton;

    protected DialogSkipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , TextView leftButton
            , TextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
