/*
 * Holds one drawable for its whole life: the constructor registers this object as that drawable's
 * finish listener, loop settings pass straight through, and each finish reaches the callback
 * stored by the latest setFinishCallback call.
 */
package com.zenralix.gif;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;

import com.zenralix.animation.player.api.listener.FinishCallback;
import com.zenralix.animation.player.api.listener.PlaybackCallback;

/**
 * Adapts playback-control calls onto FrameSequenceDrawable state and forwards its finish notification to a
 * FinishCallback.
 */
public final class FrameSequenceListener implements FrameSequenceDrawable.OnFinishedListener, PlaybackCallback {
    private FinishCallback listener;
    public FrameSequenceDrawable state;
    private FrameSequence sequence;

    public FrameSequenceListener(FrameSequenceDrawable state, FrameSequence sequence) {
        this.state = state;
        this.sequence = sequence;
        // Registration happens here and not in setFinishCallback, so a finish that comes before
        // any callback is attached is dropped by the null check in onFinished.
        state.setOnFinishedListener(this);
    }

    @Override
    public final void setLoopCount(int loopCount) {
        state.setLoopCount(loopCount);
    }

    @Override
    public final void setRepeatMode(int mode) {
        // 0 loops forever, anything else plays once
        if (mode == 0) {
            state.setLoopBehavior(2);
        } else {
            state.setLoopBehavior(1);
        }
    }

    @Override
    public final void setFinishCallback(FinishCallback listener) {
        // Passing null detaches the callback, and later finishes are then ignored.
        this.listener = listener;
    }

    @Override
    public final void onFinished(FrameSequenceDrawable state) {
        new StringBuilder("onFinished:").append(state);
        if (listener != null) {
            listener.onFinish();
        }
    }
}
