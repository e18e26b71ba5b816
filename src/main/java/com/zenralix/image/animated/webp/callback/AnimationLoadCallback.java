package com.zenralix.image.animated.webp.callback;

import com.zenralix.animation.player.api.listener.PlaybackCallback;

/**
 * Told whether an animated image could be loaded; on success it gets the playback to control.
 */
public interface AnimationLoadCallback {
    void onFailed();

    void onLoaded(PlaybackCallback playbackCallback);
}
