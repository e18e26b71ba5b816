/*
 * Wraps any ranking view in the shared base holder so adapters can reach it when binding.
 */
package com.lorvavan.chat.module.rank.common;

import android.view.View;

import com.lorvavan.chat.base.adapter.BaseViewHolder;

public final class RankItemHolder extends BaseViewHolder<View> {

    public RankItemHolder(final View v) {
        super(v);
    }
}
