/*
 * Holds the single text view that shows a user's coin amount, set once by a subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewUserCoinBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView userCoin;

    /**
     * The only view is stored as passed.
     */
    protected ViewUserCoinBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView userCoin) {
        super(bindingComponent, root, localFieldCount);
        this.userCoin = userCoin;
    }
}
