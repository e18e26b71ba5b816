/*
 * Abstract binding base that exposes an icon and a text view of a rules dialog as public final
 * fields, both set once from the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RulesDialogBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView textView;

    /**
     * Stores the two views; the subclass's slot mapping chooses which layout views they are.
     */
    protected RulesDialogBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
