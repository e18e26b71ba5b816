/*
 * Scrolls the row's RecyclerView to the holder after the first-play save succeeds; the emitted
 * value is ignored.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.support.rx.EmptyConsumer;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;

final class PositionConsumer extends EmptyConsumer {
    final ReceiverVoiceAdapter adapter;
    final BindingViewHolder holder;

    PositionConsumer(ReceiverVoiceAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) throws Exception {

        // The position is read when the save completes, so inserts made since the click are
        // reflected; the cast needs the row attached to a RecyclerView.
        int position = holder.getAdapterPosition();
        ((RecyclerView) holder.itemView.getParent()).scrollToPosition(position);
    }
}
