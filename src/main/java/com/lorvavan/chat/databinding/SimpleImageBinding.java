/*
 * A binding holding one final ImageView reference. It has no variables, and subclasses find the
 * view and pass it to the constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected SimpleImageBinding(DataBindingComponent _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
