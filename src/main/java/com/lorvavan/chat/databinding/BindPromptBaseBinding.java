/*
 * Holds direct references to the eight views of a prompt layout: a bind button, a VIP button, a
 * close button, the root frame and four text views. Callers can reach these views without looking
 * them up. The concrete subclass resolves the views and passes them to the constructor, which
 * stores each one once, and the final fields never change afterward.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BindPromptBaseBinding extends ViewDataBinding {

    public final ConstraintLayout btnBind;
    public final ImageButton btnClose;
    public final ConstraintLayout btnVip;
    public final FrameLayout rootLayout;
    public final TextView tvBindTip;
    public final TextView tvMessage;
    public final TextView tvTitle;
    public final TextView tvVipTip;

    protected BindPromptBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout btnBind, ImageButton btnClose, ConstraintLayout btnVip
            , FrameLayout rootLayout, TextView tvBindTip, TextView tvMessage, TextView tvTitle
            , TextView tvVipTip) {
        // The field count goes to ViewDataBinding, which sizes its tracking of observable fields
        // by it.
        super(bindingComponent, root, localFieldCount);
        this.btnBind = btnBind;
        this.btnClose = btnClose;
        this.btnVip = btnVip;
        this.rootLayout = rootLayout;
        this.tvBindTip = tvBindTip;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.tvVipTip = tvVipTip;
    }
}
