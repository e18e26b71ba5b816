package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_progress.xml.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView progressText;

    protected DialogProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentLayout
            , TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressText = progressText;
    }
}
