package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;

/**
 * Views and variables of dialog_like.xml.
 */
public abstract class DialogLikeBinding extends ViewDataBinding {

    public final CircleCountDownView countDownView;

    protected Object avatarUrl;

    protected Object nickName;

    protected DialogLikeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CircleCountDownView countDownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
    }

    public abstract void setAvatarUrl(Object avatarUrl);

    public abstract void setNickName(Object nickName);
}
