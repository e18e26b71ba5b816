/*
 * A PlayerView that owns an ExoMediaPlayer and passes playback calls on to it. The player is
 * created when the view is built. release() drops it, and initPlayer() creates a new one. Every
 * call except prepare() does nothing when no player exists, while prepare() throws, so
 * initPlayer() must come after a release.
 */
package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * 1. Support Streaming
 * 2. Uniformly Processing External Calls
 * 3. Setting rendering modes
 */

public class ExoVideoView extends PlayerView {

    /**
     * Null after release() until initPlayer() runs again.
     */
    private VideoPlayer mMediaPlayer;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Turns off the built-in controls so that playback is driven only through this view's methods.
     */
    private void initView() {
        // 3 = fill resize mode
        setResizeMode(3);
        setUseController(false);
        mMediaPlayer = new ExoMediaPlayer(getContext(),this);
    }

    /**
     * A new player does not inherit the old one's listeners or looping flag, so callers must set
     * these again after initPlayer().
     */
    public void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new ExoMediaPlayer(getContext(),this);
        }
    }

    public void prepare(String videoUrl) {
        if (null == mMediaPlayer) {
            throw new RuntimeException("Call initPlayer before");
        }

        mMediaPlayer.prepare(videoUrl);
    }

    public void setOnCompletionListener(VideoPlayer.OnCompletionListener listener) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void setOnErrorListener(VideoPlayer.OnErrorListener listener) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setOnPreparedListener(listener);
        }
    }

    public void start() {
        if (null != mMediaPlayer) {
            mMediaPlayer.start();
        }
    }

    /**
     * Looping is cleared and the reference dropped, so later calls do nothing until initPlayer()
     * runs.
     */
    public void release() {
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer.setLooping(false);
            mMediaPlayer = null;
        }
    }


    /**
     * Reports only whether a player exists, not its playback state.
     */
    public boolean canPause() {
        return mMediaPlayer != null;
    }

    public boolean canSeek() {
        return true;
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public void setMute(boolean mute) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setMute(mute);
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }

    }

    public void resume() {
        if (mMediaPlayer != null) {
            mMediaPlayer.resume();
        }
    }

    public void stopPlayback() {
        release();
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

}
