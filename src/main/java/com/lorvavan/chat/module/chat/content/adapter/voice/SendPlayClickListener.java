/*
 * Starts playback of a sent voice message and lets a PlaybackCallback, built with this listener,
 * drive the avatar animation.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.databinding.SendStickerBindingBase;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;

/**
 * Plays a sent voice message, passing message.localPath to the player as the audio source.
 */
final class SendPlayClickListener implements View.OnClickListener {
    final SendVoiceAdapter adapter;
    final AnimatedMessage message;
    final BindingViewHolder<SendStickerBindingBase> holder;

    SendPlayClickListener(SendVoiceAdapter adapter, AnimatedMessage message, BindingViewHolder<SendStickerBindingBase> holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set before play because PlaybackCallback.onStart only starts the animation;
        // a rebind during playback reads this flag to restore the animation.
        if (message != null) {
            message.playing = true;
        }
        ChatManager.getInstance().getAudioPlayer().play(message, new PlaybackCallback(this), message.localPath);
    }
}
