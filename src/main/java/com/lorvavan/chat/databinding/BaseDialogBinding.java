package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_base.xml.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {

    public final LinearLayout layoutOutside;

    public final LinearLayout container;

    public final LinearLayout layoutContent;

    protected BaseDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutOutside
            , LinearLayout container
            , LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOutside = layoutOutside;
        this.container = container;
        this.layoutContent = layoutContent;
    }
}
