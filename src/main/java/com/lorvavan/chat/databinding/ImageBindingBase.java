/*
 * Exposes one ImageView as a public final field; ImageContainerBinding finds it and passes it in
 * through the protected constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final android.widget.ImageView image;

    protected ImageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.widget.ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
    }
}
