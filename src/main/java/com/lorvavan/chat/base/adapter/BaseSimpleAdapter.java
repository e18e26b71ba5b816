/*
 * A RecyclerView adapter base that only appends. addItems adds to the end of the owned list and
 * redraws every row.
 */
package com.lorvavan.chat.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {

    public List<T> items;

    public BaseSimpleAdapter() {
        items = new ArrayList<>();
    }

    public final void addItems(List items) {
        // New elements go after the existing rows, and a full notifyDataSetChanged follows even
        // for a small append.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
