/*
 * Binds a list of strings to SettingViewHolder rows, each wrapping a new SettingItemView, and
 * passes the public listener field to every holder it creates.
 */
package com.lorvavan.chat.module.setting.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;

public final class SettingAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created to reach their
     * holders.
     */
    public SettingViewHolder.OnItemClickListener listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(new SettingItemView(parent.getContext()), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SettingViewHolder) holder).view.bindData(items.get(position));
    }
}
