/*
 * Holds the views of a user list item, together with the User that a subclass binds into them. The
 * views are the avatar, the name, a sex badge, a country row and an online row. The constructor
 * stores each view once. The protected user field is written by the concrete binding's setVariable
 * and read in its executeBindings, which fills the name and the sex badge's background.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.weldania.core.dao.User;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class UserItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView ivAnchorOnline;
    public final LinearLayout llAnchorOnline;
    public final LinearLayout llCountry;
    public final TextView tvAnchorOnline;
    public final TextView tvCountry;
    public final TextView tvSex;
    public final RoundedImageView ivUserIcon;
    public final TextView tvName;

    protected UserItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, ImageView ivAnchorOnline, LinearLayout llAnchorOnline
            , LinearLayout llCountry, TextView tvAnchorOnline, TextView tvCountry, TextView tvSex
            , RoundedImageView ivUserIcon, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivAnchorOnline = ivAnchorOnline;
        this.llAnchorOnline = llAnchorOnline;
        this.llCountry = llCountry;
        this.tvAnchorOnline = tvAnchorOnline;
        this.tvCountry = tvCountry;
        this.tvSex = tvSex;
        this.ivUserIcon = ivUserIcon;
        this.tvName = tvName;
    }

    /**
     * May be null; the item then shows no name and the blue badge.
     */
    protected User user;
}
