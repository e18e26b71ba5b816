package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/**
 * Views and variables of dialog_video_vip_subscribe_success.xml; CongratulationsDialogBinding binds
 * them.
 */
public abstract class CongratulationsBaseBinding extends ViewDataBinding {

    public final ImageView ivVip;

    public final RelativeLayout rlTop;

    public final TextView tvCongratulations;

    public final TextView tvDesc;

    public final StateAnimatorButton actionButton;

    protected CongratulationsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivVip
            , RelativeLayout rlTop
            , TextView tvCongratulations
            , TextView tvDesc
            , StateAnimatorButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVip = ivVip;
        this.rlTop = rlTop;
        this.tvCongratulations = tvCongratulations;
        this.tvDesc = tvDesc;
        this.actionButton = actionButton;
    }
}
