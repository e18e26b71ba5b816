// Stand-in for the Tencent LiteAV live player (com.tencent.liteav:LiteAVSDK_Player), which no
// registry serves. It plays the URL with the platform MediaPlayer into the TXCloudVideoView and
// reports what happens as LiteAV play events: connected (2001) once prepared, play begin (2004),
// first frame (2003), loading (2007), end (2006), and network disconnect (-2301) on any error,
// which is also what a stream the platform player cannot open (such as RTMP) gives.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Context context;
    private ITXLivePlayListener playListener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private int renderMode;
    private int renderRotation;
    private boolean mute;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private Surface surface;

    public TXLivePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        if (view != null) {
            view.setPlayer(this);
        }
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Returns 0 when playing starts, -1 for an empty URL, -2 for an unknown play type. */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        if (playType < PLAY_TYPE_LIVE_RTMP || playType > PLAY_TYPE_VOD_MP4) {
            return -2;
        }
        stopPlay(false);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        player.setLooping(false);
        setMute(mute);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
            mp.start();
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    report(TXLiveConstants.PLAY_EVT_PLAY_LOADING, "loading");
                }
            }
            return false;
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                report(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "error " + what + "/" + extra);
            }
            return true;
        });
        attachSurface(player);
        try {
            player.setDataSource(context, android.net.Uri.parse(playUrl));
            player.prepareAsync();
        } catch (Exception e) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, String.valueOf(e.getMessage()));
        }
        return 0;
    }

    private void attachSurface(final MediaPlayer player) {
        if (playerView == null) {
            return;
        }
        TextureView textureView = playerView.getVideoView();
        if (textureView.isAvailable()) {
            surface = new Surface(textureView.getSurfaceTexture());
            player.setSurface(surface);
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                if (player == mediaPlayer) {
                    surface = new Surface(texture);
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player == mediaPlayer) {
                    player.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    private void report(int event, String message) {
        ITXLivePlayListener listener = playListener;
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_MSG, message);
            listener.onPlayEvent(event, param);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return 0;
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /** Gives the view's current picture, or null when nothing is shown. */
    public void snapshot(ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        Bitmap bitmap = null;
        if (mediaPlayer != null && playerView != null && playerView.getVideoView().isAvailable()) {
            bitmap = playerView.getVideoView().getBitmap();
        }
        listener.onSnapshot(bitmap);
    }
}
