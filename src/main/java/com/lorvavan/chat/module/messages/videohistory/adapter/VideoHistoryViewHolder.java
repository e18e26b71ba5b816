/*
 * Holds one VideoHistoryItemView so the adapter can reach it through the base holder's view field.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import com.lorvavan.chat.base.adapter.BaseViewHolder;

public final class VideoHistoryViewHolder extends BaseViewHolder<VideoHistoryItemView> {
    public VideoHistoryViewHolder(VideoHistoryItemView view) {
        super(view);
    }
}
