/*
 * Turns a list of VideoHistoryItem records into RecyclerView rows. Each new holder wraps a fresh
 * VideoHistoryItemView that gets the click listener supplied at construction. Binding reads the
 * item at the given position from the base adapter's items list and hands it to the row view.
 * Recycling cancels the row's avatar image load before the base adapter's recycle step runs.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.messages.videohistory.VideoHistoryItem;

public final class VideoHistoryAdapter extends BaseRecyclerAdapter<VideoHistoryItem, VideoHistoryViewHolder> {
    /**
     * Shared by every row view this adapter creates. It may be null, since the row view checks it
     * before each call.
     */
    private MessageClickActionListener listener;

    public VideoHistoryAdapter(MessageClickActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final VideoHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoHistoryItemView baseItemView = new VideoHistoryItemView(parent.getContext(), listener);
        return new VideoHistoryViewHolder(baseItemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull VideoHistoryViewHolder holder, int position) {
        VideoHistoryItem item = items.get(position);
        // The holder's view field is the VideoHistoryItemView created in onCreateViewHolder.
        holder.view.bindData(item);
    }

    @Override
    public final void onViewRecycled(@NonNull VideoHistoryViewHolder holder) {
        // Clearing the Glide request on recycle stops an image that is still loading from landing
        // on a row that now shows another item.
        if (holder.view != null) {
            holder.view.clearRequestInner();
        }
        super.onViewRecycled(holder);
    }
}
