/*
 * A RecyclerView adapter base that keeps its rows in an ArrayList it owns and answers position
 * lookups and counts from it. setItems and replaceItems both copy a new list into that same
 * instance and redraw every row.
 */
package com.lorvavan.chat.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {

    public List<T> items;

    public BaseRecyclerAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size()-1.
     */
    public final T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(List<T> items) {
        // Clearing and refilling keeps the same list object, so the public items reference stays
        // valid. The argument's elements are copied in.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final int size() {
        return items.size();
    }
}
