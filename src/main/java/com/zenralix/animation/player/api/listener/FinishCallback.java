package com.zenralix.animation.player.api.listener;

/**
 * Told when an animation has played to its end.
 */
public interface FinishCallback {
    void onFinish();
}
