/*
 * Binds a list of strings to AboutUsViewHolder rows, each wrapping a new AboutUsItemView, and
 * passes the public listener field to every holder it creates.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;

public final class AboutUsAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, so replacing it later does not reach holders that already
     * exist.
     */
    public AboutUsViewHolder.OnItemClickListener listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AboutUsViewHolder(new AboutUsItemView(parent.getContext()), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AboutUsViewHolder) holder).view.bindData(items.get(position));
    }
}
