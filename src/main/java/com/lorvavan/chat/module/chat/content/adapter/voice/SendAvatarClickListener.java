/*
 * Click handler for a sent voice row's avatar that opens the user's own profile through
 * SendVoiceAdapter's static helper.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

final class SendAvatarClickListener implements View.OnClickListener {
    final SendVoiceAdapter adapter;

    SendAvatarClickListener(SendVoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        SendVoiceAdapter.showSelfProfile(v.getContext());
    }
}
