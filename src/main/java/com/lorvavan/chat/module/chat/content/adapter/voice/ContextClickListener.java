/*
 * Click handler for the avatar of a received voice row: a tap hands the view's context to the base
 * holder's peer-profile helper.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;

final class ContextClickListener implements View.OnClickListener {
    final ReceiverVoiceAdapter adapter;

    ContextClickListener(ReceiverVoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        BaseMessageViewHolder.openPeerProfile(v.getContext());
    }
}
