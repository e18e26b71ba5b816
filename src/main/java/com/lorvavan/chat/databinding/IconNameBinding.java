/*
 * Holds typed references to the views of an icon-and-name layout, so callers read them as fields
 * instead of looking each one up by id. The concrete subclass fills all three fields once in its
 * constructor, and they are final afterward.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconNameBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ImageView recommendImage;
    public final TextView nameText;
    protected IconNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , ImageView iconImage
         , ImageView recommendImage
         , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.recommendImage = recommendImage;
        this.nameText = nameText;
    }
}
