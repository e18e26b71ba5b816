package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_video_chat_close.xml.
 */
public abstract class DialogVideoChatCloseBinding extends ViewDataBinding {

    public final TextView btnConfirm;

    public final TextView btnCancel;

    protected DialogVideoChatCloseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView btnConfirm
            , TextView btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }
}
