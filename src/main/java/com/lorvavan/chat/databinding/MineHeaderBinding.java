/*
 * Holds typed references to the views of the profile header layout: the rounded avatar, top
 * background, id icon, name text, VIP logo, edit icon, login button and bottom container. The
 * concrete subclass supplies all eight views once through the constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MineHeaderBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    public final ConstraintLayout bottomLayout;
    public final BasicButtonLayout loginButton;
    public final ImageView mineEdit;
    public final ImageView topBackground;
    public final ImageView userIdIcon;
    public final TextView userName;
    public final ImageView vipLogo;
    protected MineHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , RoundedImageView avatar
         , ConstraintLayout bottomLayout
         , BasicButtonLayout loginButton
         , ImageView mineEdit
         , ImageView topBackground
         , ImageView userIdIcon
         , TextView userName
         , ImageView vipLogo
        ) {
        // Each view is stored exactly as it is passed. The subclass decides which mapped slot
        // feeds which parameter, so the argument order in its super call must match this parameter
        // list.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.bottomLayout = bottomLayout;
        this.loginButton = loginButton;
        this.mineEdit = mineEdit;
        this.topBackground = topBackground;
        this.userIdIcon = userIdIcon;
        this.userName = userName;
        this.vipLogo = vipLogo;
    }
}
