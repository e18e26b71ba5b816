/*
 * Holds typed references to the views of an icon-and-title layout: two images and a text. The
 * concrete subclass assigns all three once through this constructor, and the fields are final
 * after that.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ImageView rightImage;
    public final TextView titleText;
    protected IconTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , ImageView iconImage
         , ImageView rightImage
         , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }
}
