package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of dialog_video_vip_subscribe.xml.
 */
public abstract class DialogVideoVipSubscribeBinding extends ViewDataBinding {

    public final RecyclerView rvSkus;

    public final ImageView ivClose;

    public final TextView tvLearnMore;

    protected DialogVideoVipSubscribeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvSkus
            , ImageView ivClose
            , TextView tvLearnMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSkus = rvSkus;
        this.ivClose = ivClose;
        this.tvLearnMore = tvLearnMore;
    }
}
