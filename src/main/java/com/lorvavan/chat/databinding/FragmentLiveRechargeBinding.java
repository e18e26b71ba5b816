package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of dialog_live_recharge.xml.
 */
public abstract class FragmentLiveRechargeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ImageView ivClose;

    public final TextView tvPrice;

    public final TextView tvReward;

    public final ViewFlipper viewFlipper;

    public final View loadingView;

    public final HotFilterBaseBinding errorLayout;

    protected FragmentLiveRechargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ImageView ivClose
            , TextView tvPrice
            , TextView tvReward
            , ViewFlipper viewFlipper
            , View loadingView
            , HotFilterBaseBinding errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.ivClose = ivClose;
        this.tvPrice = tvPrice;
        this.tvReward = tvReward;
        this.viewFlipper = viewFlipper;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
    }
}
