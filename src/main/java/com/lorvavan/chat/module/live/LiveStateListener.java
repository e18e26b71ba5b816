/*
 * Callback receiving the push state, RTC state and retry count on change.
 */
package com.lorvavan.chat.module.live;

/**
 * liveState发生变化的监听器
 */
public interface LiveStateListener {
    void onStateChanged(boolean vcPushState, boolean rtcState, int retryCount);
}
