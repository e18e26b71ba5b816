/*
 * Abstract binding base for a layout rooted in a FrameLayout, holding three bindable variables
 * that a concrete subclass stores and applies in executeBindings; ImageButtonBinding implements
 * the width and selected setters.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;

    // variables
    protected int imageResId;
    protected boolean selected;
    protected int width;

    protected FrameBinding(androidx.databinding.DataBindingComponent component, View root, int localFieldCount, FrameLayout frameLayout) {
        super(component, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setWidth(int width);

    public abstract void setSelected(boolean selected);
}
