package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_activity_message.xml.
 */
public abstract class DialogActivityMessageBinding extends ViewDataBinding {

    public final TextView dialogTitle;

    public final LinearLayout rootLayout;

    public final TextView message;

    public final TextView titleMark;

    protected Object clickListener;

    protected DialogActivityMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView dialogTitle
            , LinearLayout rootLayout
            , TextView message
            , TextView titleMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTitle = dialogTitle;
        this.rootLayout = rootLayout;
        this.message = message;
        this.titleMark = titleMark;
    }

    public abstract void setClickListener(Object clickListener);
}
