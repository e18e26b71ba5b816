/*
 * Holds typed references to the views of a coins layout: a purchase button, content and bottom
 * layouts, a coin icon, coin and VIP texts, and three save texts. A subclass locates them and
 * passes them to the constructor, which stores each one in a final public field for callers to
 * read directly.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class CoinsBaseBinding extends ViewDataBinding {

    public final StateAnimatorButton purchaseButton;
    public final LinearLayout contentLayout;
    public final ImageView coinsIcon;
    public final TextView coinsText;
    public final TextView vipText;
    public final LinearLayout bottomLayout;
    public final TextView saveBestText;
    public final TextView saveCountText;
    public final TextView saveTagText;

    protected CoinsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               StateAnimatorButton purchaseButton, LinearLayout contentLayout, ImageView coinsIcon,
                               TextView coinsText, TextView vipText, LinearLayout bottomLayout, TextView saveBestText,
                               TextView saveCountText, TextView saveTagText) {
        // Passes the root and the observed-field count to the base class before any field is set.
        // The fields never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.purchaseButton = purchaseButton;
        this.contentLayout = contentLayout;
        this.coinsIcon = coinsIcon;
        this.coinsText = coinsText;
        this.vipText = vipText;
        this.bottomLayout = bottomLayout;
        this.saveBestText = saveBestText;
        this.saveCountText = saveCountText;
        this.saveTagText = saveTagText;
    }
}
