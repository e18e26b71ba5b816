/*
 * Exposes the single MineItemView that forms this layout as a typed field, assigned once by the
 * concrete subclass.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.MineItemView;

public abstract class MineItemBinding extends ViewDataBinding {

    public final MineItemView mineItem;
    protected MineItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , MineItemView mineItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mineItem = mineItem;
    }
}
