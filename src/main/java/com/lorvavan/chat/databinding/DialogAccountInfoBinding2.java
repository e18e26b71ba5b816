package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_account_info.xml.
 */
public abstract class DialogAccountInfoBinding2 extends ViewDataBinding {

    public final TextView tvUid;

    public final TextView tvPassword;

    public final View viewCopyId;

    public final View viewCopyPassword;

    public final ImageView ivClose;

    protected DialogAccountInfoBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView tvUid
            , TextView tvPassword
            , View viewCopyId
            , View viewCopyPassword
            , ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUid = tvUid;
        this.tvPassword = tvPassword;
        this.viewCopyId = viewCopyId;
        this.viewCopyPassword = viewCopyPassword;
        this.ivClose = ivClose;
    }
}
