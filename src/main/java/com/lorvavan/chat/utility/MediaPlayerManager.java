package com.lorvavan.chat.utility;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lorvavan.chat.App;

/**
 * One media player for the call sounds: play replaces what is playing, stop ends it, release
 * frees the player.
 */
public final class MediaPlayerManager {
    private static final MediaPlayerManager instance = new MediaPlayerManager();

    private MediaPlayer player;

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    public synchronized void play(Uri uri, boolean looping) {
        release();
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            player.setDataSource(App.getInstance(), uri);
            player.setLooping(looping);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public synchronized void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
