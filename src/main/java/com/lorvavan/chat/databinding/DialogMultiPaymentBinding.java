package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of dialog_multi_payment.xml.
 */
public abstract class DialogMultiPaymentBinding extends ViewDataBinding {

    public final ImageView ivClose;

    public final RecyclerView channelList;

    public final ViewFlipper viewFlipper;

    public final TextView tvTitle;

    public final View channelLoading;

    public final View gpayLoading;

    public final LinearLayout gpayContent;

    public final RecyclerView gpayList;

    public final TextView tvPrice;

    protected DialogMultiPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , RecyclerView channelList
            , ViewFlipper viewFlipper
            , TextView tvTitle
            , View channelLoading
            , View gpayLoading
            , LinearLayout gpayContent
            , RecyclerView gpayList
            , TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.channelList = channelList;
        this.viewFlipper = viewFlipper;
        this.tvTitle = tvTitle;
        this.channelLoading = channelLoading;
        this.gpayLoading = gpayLoading;
        this.gpayContent = gpayContent;
        this.gpayList = gpayList;
        this.tvPrice = tvPrice;
    }
}
