package com.lorvavan.chat.ui.widgets.recycler.multitype;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a data-bound layout: itemView is the binding's root.
 */
public class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final VDB binding;

    public BindingViewHolder(VDB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
