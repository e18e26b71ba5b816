/*
 * Base binding for a prize dialog. It holds the dialog's container, close and recharge buttons,
 * title and content text, two prize images and a progress bar. All of them come from the subclass
 * constructor and are exposed as public final fields. It declares no binding variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrizeDialogBaseBinding extends ViewDataBinding {
    public final Button closeButton;
    public final TextView contentText;
    /**
     * The ConstraintLayout passed in as the container. In PrizeDialogBinding this is the child
     * with id parent (slot 2), not the root view.
     */
    public final ConstraintLayout rootLayout;
    public final Button rechargeButton;
    public final ImageView prizeImage;
    public final ProgressBar progressBar;
    public final ImageView prizeWebp;
    public final TextView titleText;

    protected PrizeDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ConstraintLayout rootLayout, Button closeButton, TextView contentText, ImageView prizeImage, ProgressBar progressBar,
                                     Button rechargeButton, TextView titleText, ImageView prizeWebp) {
        // Assignments follow the parameter order. Callers must pass views in exactly that order,
        // because several parameters share a type (two Buttons, two TextViews, two ImageViews).
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.prizeImage = prizeImage;
        this.progressBar = progressBar;
        this.rechargeButton = rechargeButton;
        this.titleText = titleText;
        this.prizeWebp = prizeWebp;
    }

}
