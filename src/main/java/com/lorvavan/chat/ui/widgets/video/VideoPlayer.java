package com.lorvavan.chat.ui.widgets.video;

/**
 * 1. The volume can be controlled.
 * 2. You can set whether to loop.
 * 3. When playing, check whether it is playing.
 * 4. Can pause
 * 5. Can release
 * 6. Support the listener of prepared, completion, and error
 */
public interface VideoPlayer {


    void prepare(String videoUrl);

    /**
     * start() begins playback after prepare(). In ExoMediaPlayer, resume() only continues a player
     * that is already ready.
     */
    void start();

    void release();

    boolean isPlaying();

    void pause();

    void resume();

    void setLooping(boolean looping);

    void setMute(boolean mute);


    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);


    /**
     * Callbacks pass the player that raised them, so one listener can serve several players.
     */
    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnErrorListener {
        void onError(VideoPlayer player, String message);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

}
