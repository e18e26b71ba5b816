package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of view_album_item.xml; ItemSettingRowBinding binds them.
 */
public abstract class ItemSettingRowBaseBinding extends ViewDataBinding {

    public final ImageView ivIcon;

    public final ImageView ivRight;

    public final TextView tvDescription;

    public final TextView tvLeft;

    protected ItemSettingRowBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , ImageView ivRight
            , TextView tvDescription
            , TextView tvLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRight = ivRight;
        this.tvDescription = tvDescription;
        this.tvLeft = tvLeft;
    }
}
