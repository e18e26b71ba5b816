/*
 * Holds the public view references for a reward layout (a button, an ImageView and two TextViews).
 * They are set once from the concrete binding's constructor, which also passes root and
 * localFieldCount on to ViewDataBinding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RewardBaseBinding extends ViewDataBinding {
    public final Button getCoinsButton;
    public final ImageView closeImage;
    public final TextView contentText;
    public final TextView titleText;
    /**
     * contentText and titleText share a type, so argument order is all that keeps them apart.
     */
    protected RewardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button getCoinsButton
        , ImageView closeImage
        , TextView contentText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.getCoinsButton = getCoinsButton;
        this.closeImage = closeImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
