/*
 * Playback listener for sent voice messages that reaches the adapter, holder and message through
 * the SendPlayClickListener that created it, animating the avatar view while audio plays.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import com.lorvavan.chat.module.chat.message.audio.PlaybackListener;

final class PlaybackCallback implements PlaybackListener {
    final SendPlayClickListener playClickListener;

    PlaybackCallback(SendPlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    @Override
    public final void onStart() {
        // The playing flag is not set here, because SendPlayClickListener sets it before calling
        // play; the shared drawable is started only when idle, so a second start leaves it running
        // as it is.
        if (!playClickListener.adapter.getAnimationDrawable(playClickListener.holder.itemView.getContext()).isRunning()) {

            playClickListener.adapter.getAnimationDrawable(playClickListener.holder.itemView.getContext()).start();
            playClickListener.holder.binding.avatar.setImageDrawable(
                    playClickListener.adapter.getAnimationDrawable(playClickListener.holder.itemView.getContext()));
        }
    }

    @Override
    public final void onStop() {
        if (playClickListener.message != null) {
            playClickListener.message.playing = false;
        }
        playClickListener.adapter.resetVoiceIcon(playClickListener.holder.binding.avatar);
    }

    @Override
    public final void onError() {
        if (playClickListener.message != null) {
            playClickListener.message.playing = false;
        }
        playClickListener.adapter.resetVoiceIcon(playClickListener.holder.binding.avatar);
    }
}
