/*
 * Long-press handler for a received voice bubble that forwards the bound message and the pressed
 * view to the adapter's item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;

final class LongClickListener implements View.OnLongClickListener {
    final ReceiverVoiceAdapter adapter;
    final AnimatedMessage message;

    LongClickListener(ReceiverVoiceAdapter adapter, AnimatedMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // With no listener set, the press is still consumed, but nothing else happens.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemChildLongClick(message, v);
        }
        // Returning true consumes the event, so the click does not also fire on release.
        return true;
    }
}
