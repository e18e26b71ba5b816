/*
 * Wraps an ExoPlayer instance behind the VideoPlayer interface. It turns a URL into a DASH,
 * SmoothStreaming, HLS or progressive media source, and it passes playback state and errors on to
 * the caller's listeners. The constructor creates the player paused, attaches three listeners and
 * binds the player to the given PlayerView; prepare() then loads a URL and start() sets
 * play-when-ready. The player listener fires the prepared and completion callbacks, restarts
 * playback when looping is on, and reports state changes and errors to AnalyticsReporter tagged
 * with the last prepared URL. release() detaches the three listeners and nulls the player field.
 */
package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExoMediaPlayer implements VideoPlayer {

    /**
     * Created in the constructor and set to null by release(); the release() null check lets a
     * second call return quietly.
     */
    private SimpleExoPlayer player;
    /**
     * Static, so one data source factory built from the application context is shared by every
     * instance and every media source type below.
     */
    private static final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
            App.getContext(), Util.getUserAgent(App.getContext(),
            App.getContext().getString(R.string.app_name)));
    /**
     * Volume captured at the moment of muting, so that unmuting can put it back.
     */
    private float savedVolume;
    /**
     * Read only in the STATE_ENDED branch of the player listener; it is not passed to the player
     * itself, so looping is done by seeking by hand.
     */
    private boolean looping;
    private String videoUrl;

    /**
     * Counts looped completions so that state-change analytics stop after the third loop ends.
     */
    private AtomicInteger completionCount = new AtomicInteger(0);

    private VideoPlayer.OnCompletionListener completionListener;
    private VideoPlayer.OnErrorListener errorListener;
    private VideoPlayer.OnPreparedListener preparedListener;

    public ExoMediaPlayer(Context context, PlayerView playerView) {
        // Create the player
        player = new SimpleExoPlayer.Builder(context).build();
        // Starts paused so prepare() only buffers; playback begins when start() or resume() sets
        // play-when-ready.
        player.setPlayWhenReady(false);

        // Listener
        player.addListener(playerListener);
        player.addVideoListener(videoListener);
        player.addAnalyticsListener(analyticsListener);

        // Binding to the view gives the player a surface to render on; without it, audio would
        // play with no picture.
        playerView.setPlayer(player);

    }


    @Override
    public void prepare(String videoUrl) {
        // Kept so that every analytics event from the listeners can carry the URL of the current
        // media.
        this.videoUrl = videoUrl;

        Uri uri = Uri.parse(videoUrl);
        // The URI decides which source is built. DASH, SmoothStreaming, HLS and other (progressive)
        // each get their own factory; any other type throws before the player is touched.
        int type = Util.inferContentType(uri);
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH: {
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                mediaSource = dashFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case C.TYPE_SS: {
                SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(dataSourceFactory);
                mediaSource = ssFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case C.TYPE_HLS: {
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = hlsFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            case C.TYPE_OTHER: {
                ProgressiveMediaSource.Factory extractorFactory =
                        new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
                mediaSource = extractorFactory.createMediaSource(MediaItem.fromUri(uri));
                break;
            }
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        new StringBuilder("prepare videoUrl [ ").append(videoUrl).append(" ] mediaSource [ ").append(mediaSource).append(" ]");

        // The source is set before prepare() so that the player has something to load; the states
        // it then moves through reach playerListener.
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    @Override
    public void start() {
        // If the media is not ready yet, playback begins as soon as the player reaches the ready
        // state.
        player.setPlayWhenReady(true);
    }

    @Override
    public void release() {
        // Makes release() idempotent: the first call nulls player and later calls return here.
        if (null == player) {
            return;
        }

        // Listeners are removed before release so that no callback reaches this object after the
        // player is gone.
        player.removeListener(playerListener);
        player.removeVideoListener(videoListener);
        player.removeAnalyticsListener(analyticsListener);
        player.release();
        player = null;

    }

    /**
     * True only when the media is ready and play-when-ready is set; while buffering it reports
     * false even if playback was requested.
     */
    @Override
    public boolean isPlaying() {
        // 3 = ready state
        return player.getPlaybackState() == 3 && player.getPlayWhenReady();
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        // Resumes only from the ready state, so a resume() during buffering or after the end
        // leaves the player paused.
        if (player.getPlaybackState() == 3) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setMute(boolean mute) {
        // Muting stores the current volume and sets it to 0; unmuting writes the stored value
        // back.
        if (mute) {
            savedVolume = player.getVolume();
            player.setVolume(0.0F);
        } else {
            player.setVolume(savedVolume);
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
     * Receives state changes and errors from the player and turns them into VideoPlayer callbacks
     * and analytics events.
     */
    private Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            new StringBuilder("onPlayerStateChanged playWhenReady [ ").append(playWhenReady).append(" ] playbackState [ ").append(playbackState).append(" ]");
            // Stays empty for any state outside 1 to 4, and the empty value is still logged below.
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
                    // ExoPlayer calls onPlayerStateChanged when either play-when-ready or the
                    // state changes, so the prepared listener can fire more than once for one URL,
                    // for example after each pause while ready.
                    if (null != preparedListener) {
                        preparedListener.onPrepared(ExoMediaPlayer.this);
                    }
                }
                break;
                case 4: {
                    state = "STATE_ENDED";
                    // The completion listener runs on every end of the media, including each pass
                    // of a loop.
                    if (null != completionListener) {
                        completionListener.onCompletion(ExoMediaPlayer.this);
                    }
                    // Looping is done by seeking within the current window and setting
                    // play-when-ready again, which moves the player out of the ended state.
                    if (looping) {
                        int windowIndex = player.getCurrentWindowIndex();
                        player.seekTo(windowIndex, -9223372036854775807L);
                        player.setPlayWhenReady(true);
                        // Counted only for looped ends, after the listener has run.
                        completionCount.getAndIncrement();
                    }
                }
                break;

            }

            // Because the increment happens before this check, the first two looped ends are
            // logged and the third is not. Example: the count goes 1, 2, 3, so from the third end
            // on, no state change is reported at all.
            if (completionCount.intValue() > 2) {
                return;
            }

            // A fresh map per event, holding the URL, the readable state name and the
            // play-when-ready flag.
            Map<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            params.put("state", state);
            params.put("playWhenReady", String.valueOf(playWhenReady));
            AnalyticsReporter.logRawEvent("event_play_state_change", params);

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray trackSelection) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Map<String, String> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Each known error type sends the message of its matching cause to the error listener
            // and to analytics. Any other type falls through, and the event is logged with only
            // the URL.
            switch (error.type) {
                case 0: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.getSourceException().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_SOURCE ").append(error.getSourceException().getMessage());
                    params.put("type", "TYPE_SOURCE");
                    params.put("error_reason", error.getSourceException().getMessage());
                }
                break;
                case 1: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.getRendererException().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_RENDERER ").append(error.getRendererException().getMessage());
                    params.put("type", "TYPE_RENDERER");
                    params.put("error_reason", error.getRendererException().getMessage());
                }
                break;
                case 2: {
                    if (null != errorListener) {
                        errorListener.onError(ExoMediaPlayer.this, error.getUnexpectedException().getMessage());
                    }
                    new StringBuilder("onPlayerError TYPE_UNEXPECTED ").append(error.getUnexpectedException().getMessage());
                    params.put("type", "TYPE_UNEXPECTED");
                    params.put("error_reason", error.getUnexpectedException().getMessage());
                }
                break;
            }

            // Logged for every error, whether or not an error listener is set.
            AnalyticsReporter.logRawEvent("event_on_play_error", params);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Discontinuities such as a looping seek go only to logcat, with ExoPlayer's numeric
            // reason.
            Log.w("ExoMediaPlayer", "onPositionDiscontinuity " + reason);
        }
    };

    /**
     * Receives video size and first-frame events; the player has no other use for them.
     */
    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            new StringBuilder("onVideoSizeChanged width ").append(width).append(" height ").append(height).append(" unappliedRotationDegrees ").append(unappliedRotationDegrees).append(" pixelWidthHeightRatio ").append(pixelWidthHeightRatio);
        }

        @Override
        public void onRenderedFirstFrame() {

        }
    };

    /**
     * Receives load and decoder events from the player for tracing; no VideoPlayer callback
     * depends on them.
     */
    private AnalyticsListener analyticsListener = new AnalyticsListener() {

        @Override
        public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            // The load text puts placeholder words in place of a null loadEventInfo or
            // mediaLoadData, and puts "no format" in place of a null trackFormat, so building it
            // cannot fail on those nulls.
            new StringBuilder("onLoadStarted eventTime ").append(eventTime.realtimeMs)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded
                                    + " DataSpec: " + loadEventInfo.dataSpec.toString()
                                    + " loadDuration: " + loadEventInfo.loadDurationMs
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.dataType +
                                    " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs +
                                    " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs
                    );

        }

        @Override
        public void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo,
                      MediaLoadData mediaLoadData) {
            new StringBuilder("onLoadCompleted eventTime ").append(eventTime.realtimeMs)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded
                                    + " DataSpec: " + loadEventInfo.dataSpec.toString()
                                    + " loadDuration: " + loadEventInfo.loadDurationMs
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.dataType +
                                    " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs +
                                    " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs
                    );
        }

        @Override
        public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            new StringBuilder("onLoadCanceled eventTime ").append(eventTime.realtimeMs)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded
                                    + " DataSpec: " + loadEventInfo.dataSpec.toString()
                                    + " loadDuration: " + loadEventInfo.loadDurationMs
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.dataType +
                                    " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs +
                                    " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs
                    );
        }

        @Override
        public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                      IOException error, boolean wasCanceled) {

            // Same layout as the other load events, with the IOException message and the cancel
            // flag added at the end.
            new StringBuilder("onLoadError eventTime ").append(eventTime.realtimeMs)
                    .append(loadEventInfo == null ? "loadEventInfo is null" :
                            " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded
                                    + " DataSpec: " + loadEventInfo.dataSpec.toString()
                                    + " loadDuration: " + loadEventInfo.loadDurationMs
                    )
                    .append(mediaLoadData == null ? "mediaLoadData is null" :
                            " MediaLoadData dataType: " + mediaLoadData.dataType +
                                    " Format: " + (mediaLoadData.trackFormat == null ? "no format" : mediaLoadData.trackFormat.toString()) +
                                    " mediaStartTimeMs： " + mediaLoadData.mediaStartTimeMs +
                                    " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs
                    )
                    .append(" Error ").append(error.getMessage())
                    .append(" wasCanceled ").append(wasCanceled);
        }

        @Override
        public void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            new StringBuilder("onDecoderEnabled eventTime ").append(eventTime.realtimeMs);
        }

        @Override
        public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            new StringBuilder("onDecoderInitialized eventTime ").append(eventTime.realtimeMs);
        }

        @Override
        public void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            new StringBuilder("onDecoderDisabled eventTime ").append(eventTime.realtimeMs);
        }
    };

}
