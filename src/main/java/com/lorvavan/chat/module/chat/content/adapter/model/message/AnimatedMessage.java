/*
 * Body for playable media, adding audio length, load and playback flags, and a start time starting
 * at -1.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import android.graphics.drawable.AnimationDrawable;

import com.lorvavan.chat.module.chat.content.adapter.model.BaseMessageBody;

public class AnimatedMessage extends BaseMessageBody {
    public long audioLength;
    public boolean playing;
    public boolean loaded;
    public long startTime = -1;
    public boolean isPlaying = false;
    private AnimationDrawable animation = null;

    public AnimatedMessage() {
        super();
    }
}
