package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of activity_luck_draw.xml.
 */
public abstract class LuckDrawBinding extends ViewDataBinding {

    public final TextView mAwardTitle;

    public final TextView mAwardDesc;

    public final RecyclerView recyclerView;

    public final TextView spinButton;

    public final TextView closeButton;

    public final View loadingView;

    public final TextView chancesLeftText;

    public final ImageView wheelImage;

    public final ImageView pointImage;

    protected LuckDrawBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView mAwardTitle
            , TextView mAwardDesc
            , RecyclerView recyclerView
            , TextView spinButton
            , TextView closeButton
            , View loadingView
            , TextView chancesLeftText
            , ImageView wheelImage
            , ImageView pointImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAwardTitle = mAwardTitle;
        this.mAwardDesc = mAwardDesc;
        this.recyclerView = recyclerView;
        this.spinButton = spinButton;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.chancesLeftText = chancesLeftText;
        this.wheelImage = wheelImage;
        this.pointImage = pointImage;
    }
}
