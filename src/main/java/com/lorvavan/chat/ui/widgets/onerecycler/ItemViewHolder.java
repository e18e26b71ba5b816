package com.lorvavan.chat.ui.widgets.onerecycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder of a data-bound row layout; holder is the holder itself, for factories that return it
 * after an anonymous subclass.
 */
public class ItemViewHolder<T, B extends ViewDataBinding> extends OneRecyclerHolder<T> {

    public final B binding;
    public final OneRecyclerHolder<T> holder = this;

    public ItemViewHolder(ViewGroup parent, int layoutRes) {
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }

    private ItemViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
