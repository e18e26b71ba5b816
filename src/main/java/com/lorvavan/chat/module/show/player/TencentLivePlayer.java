/*
 * Binds LivePlayerBase to the single TXCloudVideoView given at construction and exposes it through
 * ShowPlayer, muting every stream it plays.
 */
package com.lorvavan.chat.module.show.player;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TencentLivePlayer extends LivePlayerBase implements ShowPlayer {

    private TXCloudVideoView videoView;

    public TencentLivePlayer(Context context, TXCloudVideoView videoView) {
        super(context);
        this.videoView = videoView;
    }

    @Override
    public final void play(String url, ShowPlayerListener listener) {
        setMute(true);
        startLive(videoView, url, listener);
    }

    @Override
    public final void finish() {
        stopLive();
        // With the listener null, onPlayEvent returns early, so events that arrive after finish
        // are dropped.
        this.listener = null;

    }

    @Override
    public final void getSnapshot(TXLivePlayer.ITXSnapshotListener listener) {
        snapshot(listener);
    }

    @Override
    public final boolean isStart() {
        return isPlayStarted() ;
    }
}
