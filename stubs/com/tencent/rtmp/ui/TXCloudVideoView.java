// Stand-in for the Tencent LiteAV live player (com.tencent.liteav:LiteAVSDK_Player), which no
// registry serves. The view a player renders into: a TextureView, which also gives
// the player's snapshots. onPause/onResume/stop act on the player last set on the view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLivePlayer;

public class TXCloudVideoView extends FrameLayout {
    private final TextureView textureView;
    private TXLivePlayer player;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getVideoView() {
        return textureView;
    }

    /** Set by TXLivePlayer.setPlayerView. */
    public void setPlayer(TXLivePlayer player) {
        this.player = player;
    }

    public void onResume() {
        if (player != null) {
            player.resume();
        }
    }

    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop(boolean clearLastFrame) {
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }
}
