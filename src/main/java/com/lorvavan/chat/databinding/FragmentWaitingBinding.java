package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

/**
 * Views and variables of fragment_connecting.xml; UserCardBinding binds them.
 */
public abstract class FragmentWaitingBinding extends ViewDataBinding {

    public final LinearLayout clBlur;

    public final ConstraintLayout container;

    public final View cvAvatar;

    public final StateAnimatorRoundedImageView ivAvatar;

    public final ImageView ivBg;

    public final ImageView ivCountryFlag;

    public final ImageView ivLogo;

    public final ImageView ivMask;

    public final LinearLayout llCountry;

    public final SwitchBox sbConnectingBlur;

    public final TextView tvAction;

    public final TextView tvAwaiting;

    public final TextView tvConnecting;

    public final TextView tvConnectingBlur;

    public final TextView tvCountry;

    public final TextView tvName;

    public final TextView tvTalent;

    public final TextView tvTalentTitle;

    protected FragmentWaitingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout clBlur
            , ConstraintLayout container
            , View cvAvatar
            , StateAnimatorRoundedImageView ivAvatar
            , ImageView ivBg
            , ImageView ivCountryFlag
            , ImageView ivLogo
            , ImageView ivMask
            , LinearLayout llCountry
            , SwitchBox sbConnectingBlur
            , TextView tvAction
            , TextView tvAwaiting
            , TextView tvConnecting
            , TextView tvConnectingBlur
            , TextView tvCountry
            , TextView tvName
            , TextView tvTalent
            , TextView tvTalentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBlur = clBlur;
        this.container = container;
        this.cvAvatar = cvAvatar;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivCountryFlag = ivCountryFlag;
        this.ivLogo = ivLogo;
        this.ivMask = ivMask;
        this.llCountry = llCountry;
        this.sbConnectingBlur = sbConnectingBlur;
        this.tvAction = tvAction;
        this.tvAwaiting = tvAwaiting;
        this.tvConnecting = tvConnecting;
        this.tvConnectingBlur = tvConnectingBlur;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
        this.tvTalent = tvTalent;
        this.tvTalentTitle = tvTalentTitle;
    }
}
