/*
 * Holds typed references to the five views of a card layout (a button container, a rounded avatar
 * image, a constraint container and two text views) for a concrete subclass to supply; it declares
 * no binding variables or binding logic of its own.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final BasicButtonLinearLayout buttonLayout;
    public final RoundedImageView avatarImage;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Hands the binding component, the root view and the observed-field count to ViewDataBinding,
     * then stores each supplied view in its final field so callers can reach the views without
     * looking them up.
     */
    protected ButtonCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BasicButtonLinearLayout buttonLayout, RoundedImageView avatarImage, ConstraintLayout containerLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
