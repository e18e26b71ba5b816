package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of consume_free_message_remain_dialog.xml.
 */
public abstract class ConsumeFreeMessageRemainDialogBinding extends ViewDataBinding {

    protected ConsumeFreeMessageRemainDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
