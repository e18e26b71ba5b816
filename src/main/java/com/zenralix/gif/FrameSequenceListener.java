package com.zenralix.gif;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.a_2;

import com.zenralix.animation.player.api.listener.FinishCallback;
import com.zenralix.animation.player.api.listener.PlaybackCallback;

/**
 * Adapts playback-control calls onto a_2 state and forwards its finish notification to a
 * FinishCallback.
 */
public final class FrameSequenceListener implements a_2.b_2, PlaybackCallback {
    private FinishCallback listener;
    public a_2 state;
    private FrameSequence sequence;

    public FrameSequenceListener(a_2 state, FrameSequence sequence) {
        this.state = state;
        this.sequence = sequence;
        state.c = this;
    }

    @Override
    public final void setLoopCount(int loopCount) {
        state.b = loopCount;
    }

    @Override
    public final void setRepeatMode(int mode) {
        // 0 loops forever, anything else plays once
        if (mode == 0) {
            state.a = 2;
        } else {
            state.a = 1;
        }
    }

    @Override
    public final void setFinishCallback(FinishCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a(a_2 state) {
        new StringBuilder("onFinished:").append(state);
        // A finish that arrives before setFinishCallback is dropped, not queued.
        if (listener != null) {
            listener.onFinish();
        }
    }
}
