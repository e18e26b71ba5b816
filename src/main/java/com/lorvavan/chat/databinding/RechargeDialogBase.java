/*
 * Abstract binding base for a recharge dialog that exposes an icon, two text views and an action
 * button as public final fields, set once by the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeDialogBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView firstText;
    public final Button actionButton;
    public final TextView secondText;

    /**
     * Stores the four views in the order given; RechargeDialogBinding's slot mapping decides which
     * layout view each field holds.
     */
    protected RechargeDialogBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView firstText, Button actionButton, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstText = firstText;
        this.actionButton = actionButton;
        this.secondText = secondText;
    }
}
