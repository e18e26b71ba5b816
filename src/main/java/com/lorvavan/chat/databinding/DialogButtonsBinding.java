package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of layout_dialog_buttons.xml, the cancel and OK pair included by dialogs.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final TextView btnCancel;

    public final TextView btnOk;

    protected String cancelText;

    protected String okText;

    protected DialogButtonsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , TextView btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    public abstract void setCancelText(String cancelText);

    public abstract void setOkText(String okText);
}
