package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_facebook_migrate.xml.
 */
public abstract class DialogFacebookMigrateBinding extends ViewDataBinding {

    public final TextView signInButton;

    public final TextView skipButton;

    public final ImageView avatarView;

    public final TextView nameView;

    protected DialogFacebookMigrateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView signInButton
            , TextView skipButton
            , ImageView avatarView
            , TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.skipButton = skipButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}
