package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of view_trumpet_queue.xml.
 */
public abstract class TrumpetQueueBinding extends ViewDataBinding {

    public final ImageView ivGift;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvContent;

    public final LinearLayout scrollLayout;

    public final LinearLayout rootLayout;

    public final LinearLayout hsvContent;

    protected TrumpetQueueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivGift
            , TextView tvTitle
            , TextView tvSubtitle
            , TextView tvContent
            , LinearLayout scrollLayout
            , LinearLayout rootLayout
            , LinearLayout hsvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGift = ivGift;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvContent = tvContent;
        this.scrollLayout = scrollLayout;
        this.rootLayout = rootLayout;
        this.hsvContent = hsvContent;
    }
}
