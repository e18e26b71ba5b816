package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of consume_free_message_remain_dialog.xml.
 */
public abstract class ConsumeFreeMessageRemainDialogBinding extends ViewDataBinding {

    public final LinearLayout bannerLayout;

    public final TextView tvRemainMessage;

    public final TextView btnSubscribe;

    public final TextView btnRecharge;

    public final ImageView btnClose;

    protected ConsumeFreeMessageRemainDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bannerLayout
            , TextView tvRemainMessage
            , TextView btnSubscribe
            , TextView btnRecharge
            , ImageView btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.tvRemainMessage = tvRemainMessage;
        this.btnSubscribe = btnSubscribe;
        this.btnRecharge = btnRecharge;
        this.btnClose = btnClose;
    }
}
