package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.messages.videohistory.VideoHistoryItem;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * Views and variables of item_video_history.xml; VideoHistoryItemBinding binds them.
 */
public abstract class BaseVideoHistoryItemBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView lastTime;

    public final RoundedImageView riv;

    public final TextView tvCoins;

    public final TextView userName;

    public final TextView videoState;

    public final ImageView vipLogo;

    protected VideoHistoryItem mItem;

    protected BaseVideoHistoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , TextView lastTime
            , RoundedImageView riv
            , TextView tvCoins
            , TextView userName
            , TextView videoState
            , ImageView vipLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.lastTime = lastTime;
        this.riv = riv;
        this.tvCoins = tvCoins;
        this.userName = userName;
        this.videoState = videoState;
        this.vipLogo = vipLogo;
    }
}
