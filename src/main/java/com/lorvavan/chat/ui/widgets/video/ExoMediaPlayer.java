package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;

import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.b.b_2;
import com.google.android.exoplayer2.extractor.e_2;
import com.google.android.exoplayer2.g.d_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.l_2;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.q.h;
import com.google.android.exoplayer2.q.o;
import com.google.android.exoplayer2.r.ac;
import com.google.android.exoplayer2.r.k;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.e.j;
import com.google.android.exoplayer2.source.i;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.trackselection.f_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.z;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * VideoPlayer backed by ExoPlayer. Apart from release(), the methods use player without a null
 * check, so none of them may be called after release().
 */
public final class ExoMediaPlayer implements VideoPlayer {

    private ag player;
    /**
     * Static, so it is built once per process from the application context and the app name, and
     * shared by every instance.
     */
    private static final h.a_2 dataSourceFactory = new o(
            App.getContext(), ac.a(App.getContext(),
            App.getContext().getString(R.string.app_name)));
    private float savedVolume;
    private boolean looping;
    private String videoUrl;

    private AtomicInteger completionCount = new AtomicInteger(0);

    private VideoPlayer.OnCompletionListener completionListener;
    private VideoPlayer.OnErrorListener errorListener;
    private VideoPlayer.OnPreparedListener preparedListener;

    /**
     * Registers this object's listeners and binds the player to the view. The player starts
     * paused, and playback waits for start().
     */
    public ExoMediaPlayer(Context context, PlayerView playerView) {
        // Create the player
        player = l_2.a(context);
        player.a(false);

        // Listener
        player.a(playerListener);
        player.a(videoListener);
        // The analytics listener goes straight into the player's analytics collector
        player.B();
        player.k_3.a.add(analyticsListener);

        playerView.setPlayer(player);

    }


    @Override
    public void prepare(String videoUrl) {
        this.videoUrl = videoUrl;

        Uri uri = Uri.parse(videoUrl);
        // The URI decides which source is built. Types 0 to 3 each get their own factory; any
        // other type throws before the player is touched.
        int type = ac.b(uri);
        com.google.android.exoplayer2.source.a_2 mediaSource;
        switch (type) {
            case 0: {
                com.google.android.exoplayer2.source.d.d_2.c_2 dashFactory =
                        new com.google.android.exoplayer2.source.d.d_2.c_2(dataSourceFactory);
                dashFactory.h = true;
                // A default parser is supplied only when the factory did not set one.
                if (dashFactory.c == null) {
                    dashFactory.c = new com.google.android.exoplayer2.source.d.b.c_2();
                }
                mediaSource = new com.google.android.exoplayer2.source.d.d_2(null,
                        com.google.android.exoplayer2.r.a_2.a(uri), dashFactory.b, dashFactory.c,
                        dashFactory.a, dashFactory.d, dashFactory.e, dashFactory.f, dashFactory.g,
                        dashFactory.i, null);
                break;
            }
            case 1: {
                com.google.android.exoplayer2.source.f.d_2.a_2 ssFactory =
                        new com.google.android.exoplayer2.source.f.d_2.a_2(dataSourceFactory);
                ssFactory.g = true;
                if (ssFactory.c == null) {
                    ssFactory.c = new com.google.android.exoplayer2.source.f.b.b_2();
                }
                mediaSource = new com.google.android.exoplayer2.source.f.d_2(null,
                        com.google.android.exoplayer2.r.a_2.a(uri), ssFactory.b, ssFactory.c,
                        ssFactory.a, ssFactory.d, ssFactory.e, ssFactory.f, ssFactory.h, null);
                break;
            }
            case 2: {
                j.a_2 hlsFactory = new j.a_2(dataSourceFactory);
                hlsFactory.h = true;
                mediaSource = new j(uri, hlsFactory.a, hlsFactory.b, hlsFactory.e, hlsFactory.f,
                        hlsFactory.d.createTracker(hlsFactory.a, hlsFactory.f, hlsFactory.c),
                        hlsFactory.g, hlsFactory.i, null);
                break;
            }
            case 3: {
                i.a_2 extractorFactory = new i.a_2(dataSourceFactory);
                extractorFactory.g = true;
                if (extractorFactory.b == null) {
                    extractorFactory.b = new e_2();
                }
                mediaSource = new i(uri, extractorFactory.a, extractorFactory.b, extractorFactory.e,
                        extractorFactory.c, extractorFactory.f, extractorFactory.d, null);
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        new StringBuilder("prepare videoUrl [ ").append(videoUrl).append(" ] mediaSource [ ").append(mediaSource).append(" ]");

        // Handing over the source starts loading; playback stays paused until start() or resume().
        player.a(mediaSource);
    }

    @Override
    public void start() {
        player.a(true);
    }

    @Override
    public void release() {
        if (null == player) {
            return;
        }

        // Listeners come off first so no state, error or analytics callback reaches this object
        // during teardown.
        player.b(playerListener);
        player.b(videoListener);
        player.B();
        player.k_3.a.remove(analyticsListener);
        player.l.a();
        m_2 playerImpl = player.c;
        k.b("ExoPlayerImpl",
                "Release " + Integer.toHexString(System.identityHashCode(playerImpl)) + " [ExoPlayerLib/2.9.6] ["
                        + ac.e + "] [" + o_2.a() + "]");
        playerImpl.f = null;
        playerImpl.d.a();
        playerImpl.c.removeCallbacksAndMessages(null);
        player.A();
        if (player.o != null) {
            if (player.p) {
                player.o.release();
            }
            player.o = null;
        }
        if (player.u != null) {
            player.u.a(player.k_3);
            player.u = null;
        }
        player.j.a(player.k_3);
        player.v = Collections.emptyList();
        // Nulling the player makes a second release() return at once.
        player = null;

    }

    /**
     * Only state 3 with the play flag set counts, so buffering or ended playback reads as not
     * playing.
     */
    @Override
    public boolean isPlaying() {
        // 3 = ready state
        return player.i() == 3 && player.k();
    }

    @Override
    public void pause() {
        player.a(false);
    }

    @Override
    public void resume() {
        // Unlike start(), this does nothing unless the player is in state 3, so a resume during
        // buffering or after the end is ignored.
        if (player.i() == 3) {
            player.a(true);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        // Only stores the flag. The restart itself happens in the state listener when playback
        // reaches state 4.
        this.looping = looping;
    }

    /**
     * Mute remembers the current volume and unmute restores it. A second mute in a row saves 0,
     * and unmuting without any mute sets the initial 0.0F, so in both cases the result stays
     * silent.
     */
    @Override
    public void setMute(boolean mute) {
        if (mute) {
            savedVolume = player.t;
            player.a(0.0F);
        } else {
            player.a(savedVolume);
        }
    }

    @Override
    public void setOnCompletionListener(VideoPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(VideoPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /**
     * onPrepared fires on every entry into state 3, including after rebuffering, not just the
     * first time.
     */
    private z.a_2 playerListener = new z.a_2() {

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            new StringBuilder("onPlayerStateChanged playWhenReady [ ").append(playWhenReady).append(" ] playbackState [ ").append(playbackState).append(" ]");
            // States outside 1 to 4 are reported with an empty state string.
            String state = "";
            switch (playbackState) {
                case 1:
                    state = "STATE_IDLE";
                    break;
                case 2:
                    state = "STATE_BUFFERING";
                    break;
                case 3: {
                    state = "STATE_READY";
                    if (null != preparedListener) {
                        preparedListener.onPrepared(ExoMediaPlayer.this);
                    }
                }
                break;
                case 4: {
                    state = "STATE_ENDED";
                    // The completion listener runs on every pass, before a looping restart.
                    if (null != completionListener) {
                        completionListener.onCompletion(ExoMediaPlayer.this);
                    }
                    // Seeks within the current window and sets playback going again, so looping
                    // ends with another pass rather than stopping.
                    if (looping) {
                        int windowIndex = player.o();
                        player.a(windowIndex, -9223372036854775807L);
                        player.a(true);
                        // Counts loop restarts only. A non-looping player never reaches the cutoff
                        // below.
                        completionCount.getAndIncrement();
                    }
                }
                break;

            }

            // Keeps looping videos from reporting every pass. After the third restart the count is
            // 3, which is above 2, so no further state events are sent.
            if (completionCount.intValue() > 2) {
                return;
            }

            Map<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", state);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            AnalyticsReporter.logRawEvent("event_play_state_change", params);

        }

        @Override
        public void a(TrackGroupArray trackGroup, f_2 trackSelection) {

        }

        @Override
        public void a(i_2 error) {
            Map<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Each error type reads its message from its own accessor. Any other type reaches no
            // errorListener and is reported with only video_url.
            switch (error.a) {
                case 0: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.a().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_SOURCE ").append(error.a().getMessage());
                    params.put("type", "TYPE_SOURCE");
                    params.put("error_reason", error.a().getMessage());
                }
                break;
                case 1: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.b().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_RENDERER ").append(error.b().getMessage());
                    params.put("type", "TYPE_RENDERER");
                    params.put("error_reason", error.b().getMessage());
                }
                break;
                case 2: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.c().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_UNEXPECTED ").append(error.c().getMessage());
                    params.put("type", "TYPE_UNEXPECTED");
                    params.put("error_reason", error.c().getMessage());
                }
                break;
            }

            AnalyticsReporter.logRawEvent("event_on_play_error", params);
        }

        @Override
        public void a(x parameters) {

        }

        @Override
        public void b(boolean isLoading) {

        }

        @Override
        public void b(int reason) {
            // This callback is the only one here that actually writes to the log.
            Log.w("ExoMediaPlayer", "onPositionDiscontinuity " + reason);
        }
    };

    private com.google.android.exoplayer2.video.f_2 videoListener = new com.google.android.exoplayer2.video.f_2() {
        @Override
        public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            new StringBuilder("onVideoSizeChanged width ").append(width).append(" height ").append(height).append(" unappliedRotationDegrees ").append(unappliedRotationDegrees).append(" pixelWidthHeightRatio ").append(pixelWidthHeightRatio);
        }

        @Override
        public void c() {

        }
    };

    private b_2 analyticsListener = new b_2() {

        @Override
        public void a(b_2.a_2 eventTime, l.b_2 loadEventInfo, l.c_2 mediaLoadData) {

            new StringBuilder("onLoadStarted eventTime ").append(eventTime.a)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.f
                                    + " DataSpec: " + loadEventInfo.a.toString()
                                    + " loadDuration: " + loadEventInfo.e
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.a +
                                    " Format: " + (mediaLoadData.c == null ? "no format" : mediaLoadData.c.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.f +
                                    " mediaEndTimeMs: " + mediaLoadData.g
                    );

        }

        @Override
        public void b(b_2.a_2 eventTime, l.b_2 loadEventInfo,
                      l.c_2 mediaLoadData) {
            new StringBuilder("onLoadCompleted eventTime ").append(eventTime.a)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.f
                                    + " DataSpec: " + loadEventInfo.a.toString()
                                    + " loadDuration: " + loadEventInfo.e
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.a +
                                    " Format: " + (mediaLoadData.c == null ? "no format" : mediaLoadData.c.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.f +
                                    " mediaEndTimeMs: " + mediaLoadData.g
                    );
        }

        @Override
        public void c(b_2.a_2 eventTime, l.b_2 loadEventInfo, l.c_2 mediaLoadData) {
            new StringBuilder("onLoadCanceled eventTime ").append(eventTime.a)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.f
                                    + " DataSpec: " + loadEventInfo.a.toString()
                                    + " loadDuration: " + loadEventInfo.e
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.a +
                                    " Format: " + (mediaLoadData.c == null ? "no format" : mediaLoadData.c.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.f +
                                    " mediaEndTimeMs: " + mediaLoadData.g
                    );
        }

        @Override
        public void a(b_2.a_2 eventTime, l.b_2 loadEventInfo, l.c_2 mediaLoadData,
                      IOException error, boolean wasCanceled) {

            new StringBuilder("onLoadError eventTime ").append(eventTime.a)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.f
                                    + " DataSpec: " + loadEventInfo.a.toString()
                                    + " loadDuration: " + loadEventInfo.e
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.a +
                                    " Format: " + (mediaLoadData.c == null ? "no format" : mediaLoadData.c.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.f +
                                    " mediaEndTimeMs: " + mediaLoadData.g
                    )
                    .append(" Error ").append(error.getMessage())
                    .append(" wasCanceled ").append(wasCanceled);
        }

        @Override
        public void a(b_2.a_2 eventTime) {
            new StringBuilder("onReadingStarted eventTime ").append(eventTime.a);
        }

        @Override
        public void a(b_2.a_2 eventTime, int trackType, d_2 decoderCounters) {
            new StringBuilder("onDecoderEnabled eventTime ").append(eventTime.a);
        }

        @Override
        public void a(b_2.a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {
            new StringBuilder("onDecoderInitialized eventTime ").append(eventTime.a);
        }

        @Override
        public void b(b_2.a_2 eventTime, int trackType, d_2 decoderCounters) {
            new StringBuilder("onDecoderDisabled eventTime ").append(eventTime.a);
        }
    };

}
