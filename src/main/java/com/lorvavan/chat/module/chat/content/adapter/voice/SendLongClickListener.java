/*
 * Long-press handler for a sent voice bubble that passes the bound message and the pressed view to
 * the adapter's item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;

final class SendLongClickListener implements View.OnLongClickListener {
    final SendVoiceAdapter adapter;
    final AnimatedMessage message;

    SendLongClickListener(SendVoiceAdapter adapter, AnimatedMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // A null listener still consumes the press, so no click follows.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemChildLongClick(message, v);
        }
        // Returning true consumes the event, so the click does not also fire on release.
        return true;
    }
}
