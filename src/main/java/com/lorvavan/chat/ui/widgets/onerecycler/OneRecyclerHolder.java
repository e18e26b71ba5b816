package com.lorvavan.chat.ui.widgets.onerecycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a OneRecyclerView. Holders bind their item under one of the names bind,
 * bindItem, onBind or bindData; each passes on to the next, so the one overridden is reached.
 */
public class OneRecyclerHolder<T> extends RecyclerView.ViewHolder {

    public OneRecyclerHolder(View itemView) {
        super(itemView);
    }

    public OneRecyclerHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void bind(int position, T item) {
        bindItem(position, item);
    }

    public void bindItem(int position, T item) {
        onBind(position, item);
    }

    public void onBind(int position, T item) {
        bindData(position, item);
    }

    public void bindData(int position, T item) {
    }
}
