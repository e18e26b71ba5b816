package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;

/**
 * Forwards a long press on a received voice bubble to the item listener, if one is set.
 */
final class LongClickListener implements View.OnLongClickListener {
    final ReceiverVoiceAdapter adapter;
    final AnimatedMessage message;

    LongClickListener(ReceiverVoiceAdapter adapter, AnimatedMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemChildLongClick(message, v);
        }
        // Returning false leaves the event unconsumed, so the view's default long-click handling
        // still runs.
        return false;
    }
}
