/*
 * Holds typed references to the views of a VIP notice layout: a close icon, a message button, a
 * RecyclerView list, a top container, an item row with its icon and title, and the notice text.
 * The concrete subclass assigns all eight views once through the constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class VipNoticeBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final BasicButtonLayout msgButton;
    public final RecyclerView recycleView;
    public final ConstraintLayout topLayout;
    public final ImageView itemIcon;
    public final ConstraintLayout itemLayout;
    public final TextView itemTitle;
    public final TextView vipNotice;
    protected VipNoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , ImageView closeImage
         , BasicButtonLayout msgButton
         , RecyclerView recycleView
         , ConstraintLayout topLayout
         , ImageView itemIcon
         , ConstraintLayout itemLayout
         , TextView itemTitle
         , TextView vipNotice
        ) {
        // Fields are stored in the order they are passed. The subclass maps slot numbers to these
        // parameters, so its argument order must stay aligned with this list.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.msgButton = msgButton;
        this.recycleView = recycleView;
        this.topLayout = topLayout;
        this.itemIcon = itemIcon;
        this.itemLayout = itemLayout;
        this.itemTitle = itemTitle;
        this.vipNotice = vipNotice;
    }
}
