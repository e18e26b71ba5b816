package com.lorvavan.chat.module.chat.message.audio;

/**
 * Told by AudioPlayer when a voice message starts, ends or fails to play. A message that is
 * replaced by another one gets onStop.
 */
public interface PlaybackListener {

    void onStart();

    void onStop();

    void onError();
}
