/*
 * A ViewHolder that keeps its item view under its concrete type, so binding code needs no cast.
 */
package com.lorvavan.chat.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T extends View> extends RecyclerView.ViewHolder {

    public T view;

    public BaseViewHolder(T itemView) {
        super(itemView);
        this.view = itemView;
    }
}
