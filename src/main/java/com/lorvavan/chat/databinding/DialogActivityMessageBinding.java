package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_activity_message.xml.
 */
public abstract class DialogActivityMessageBinding extends ViewDataBinding {

    public final ImageView dialogTitle;

    public final ConstraintLayout rootLayout;

    public final TextView message;

    public final TextView titleMark;

    protected View.OnClickListener clickListener;

    protected DialogActivityMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView dialogTitle
            , ConstraintLayout rootLayout
            , TextView message
            , TextView titleMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTitle = dialogTitle;
        this.rootLayout = rootLayout;
        this.message = message;
        this.titleMark = titleMark;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
