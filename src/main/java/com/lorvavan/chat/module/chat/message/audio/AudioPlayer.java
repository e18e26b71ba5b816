package com.lorvavan.chat.module.chat.message.audio;

import android.media.MediaPlayer;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * Plays one voice message at a time. Playing a message while another plays stops the first; a
 * second tap on the message that plays stops it.
 */
public class AudioPlayer {

    private MediaPlayer player;
    private ChatMessageItem current;
    private PlaybackListener listener;

    public void play(ChatMessageItem message, PlaybackListener listener, String path) {
        boolean same = message != null && message == current;
        stopPlaying();
        if (same) {
            return;
        }
        current = message;
        this.listener = listener;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                fail();
                return true;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.onStart();
            }
        } catch (Exception e) {
            fail();
        }
    }

    /**
     * Stops and releases the player and tells the listener onStop. Nothing happens when nothing
     * plays.
     */
    public void stopPlaying() {
        PlaybackListener stopped = release();
        if (stopped != null) {
            stopped.onStop();
        }
    }

    private void fail() {
        PlaybackListener failed = release();
        if (failed != null) {
            failed.onError();
        }
    }

    private PlaybackListener release() {
        PlaybackListener old = listener;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        current = null;
        listener = null;
        return old;
    }
}
