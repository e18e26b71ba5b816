package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.AnchorBottomDialog;

/**
 * Views and variables of dialog_anchor_bottom.xml.
 */
public abstract class AnchorBottomDialogBinding extends ViewDataBinding {

    public final LinearLayout llOptions;

    protected AnchorBottomDialog clickListener;

    protected AnchorBottomDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOptions = llOptions;
    }

    public abstract void setClickListener(AnchorBottomDialog clickListener);
}
