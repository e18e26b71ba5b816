/*
 * Common playback contract implemented by the Tencent live player and the ExoVideoView-based
 * player.
 */
package com.lorvavan.chat.module.show.player;

import com.tencent.rtmp.TXLivePlayer;

public interface ShowPlayer {
    void play(String url, ShowPlayerListener listener);
    void finish() ;
    void getSnapshot(TXLivePlayer.ITXSnapshotListener listener) ;
    boolean isStart() ;
}
