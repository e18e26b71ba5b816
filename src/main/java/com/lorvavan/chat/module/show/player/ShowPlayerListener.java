/*
 * Callbacks a show player uses to report that playback is ready or has ended.
 */
package com.lorvavan.chat.module.show.player;

public interface ShowPlayerListener {
    void onPrepared() ;
    void onStopped(int code, String error) ;
}
