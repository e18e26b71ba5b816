package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.listener.ActionMarker;

/**
 * Views and variables of layout_user.xml; UserProfileItemBinding binds them.
 */
public abstract class LayoutUserBinding extends ViewDataBinding {

    public final ImageView mActionImage;

    public final ImageView ivVip;

    public final LinearLayout llName;

    public final TextView mGenderText;

    public final TextView mRatingText;

    public final TextView tvClick;

    public final TextView tvId;

    public final TextView mActionText;

    protected ActionMarker mMarker;

    protected UserProfile mProfile;

    protected LayoutUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView mActionImage
            , ImageView ivVip
            , LinearLayout llName
            , TextView mGenderText
            , TextView mRatingText
            , TextView tvClick
            , TextView tvId
            , TextView mActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionImage = mActionImage;
        this.ivVip = ivVip;
        this.llName = llName;
        this.mGenderText = mGenderText;
        this.mRatingText = mRatingText;
        this.tvClick = tvClick;
        this.tvId = tvId;
        this.mActionText = mActionText;
    }

    public abstract void setMarker(ActionMarker marker);

    public abstract void setProfile(UserProfile profile);
}
