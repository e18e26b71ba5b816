/*
 * Abstract binding base for a layout with one icon view and one text view, which also keeps a
 * ShareListener that subclasses take in through setCallback.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ShareDialog.ShareListener;

public abstract class CallbackBinding extends ViewDataBinding {
    /**
     * Protected, so a subclass's setCallback can store the listener here and read it back when it
     * binds.
     */
    protected ShareListener callback;
    public final ImageView iconView;
    public final TextView textView;

    public abstract void setCallback(ShareListener shareListener);

    /**
     * Both view fields are final and set once here, from the views the subclass found in the
     * inflated tree.
     */
    protected CallbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
