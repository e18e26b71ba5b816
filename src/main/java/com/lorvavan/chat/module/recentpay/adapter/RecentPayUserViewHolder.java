/*
 * Holder that wraps one RecentPayUserItemView, which the adapter reads back through its view
 * field.
 */
package com.lorvavan.chat.module.recentpay.adapter;

import com.lorvavan.chat.base.adapter.BaseViewHolder;

public final class RecentPayUserViewHolder extends BaseViewHolder<RecentPayUserItemView> {

    public RecentPayUserViewHolder(RecentPayUserItemView view) {
        super(view);
    }
}
