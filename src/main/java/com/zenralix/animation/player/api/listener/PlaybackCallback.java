package com.zenralix.animation.player.api.listener;

/**
 * Controls a loaded animation: how often it repeats and who hears when it ends.
 */
public interface PlaybackCallback {
    void setLoopCount(int loopCount);

    /**
     * 0 loops forever, anything else plays loopCount times.
     */
    void setRepeatMode(int mode);

    void setFinishCallback(FinishCallback listener);
}
