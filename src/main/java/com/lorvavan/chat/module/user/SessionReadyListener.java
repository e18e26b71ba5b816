/*
 * Callback run by InfoCacheManager.notifySessionListeners when the session becomes ready.
 */
package com.lorvavan.chat.module.user;

public interface SessionReadyListener {

    void onSessionReady();
}
