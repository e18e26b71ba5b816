/*
 * Stand-in for FrameSequenceDrawable of AOSP's framesequence library, which no Maven registry
 * serves. It plays the sequence through android.graphics.AnimatedImageDrawable (decoded with
 * ImageDecoder); a sequence that does not decode draws nothing and finishes when started. Only
 * the members the app calls.
 */
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FrameSequenceDrawable extends Drawable implements Animatable {

    public static final int LOOP_ONCE = 1;
    public static final int LOOP_INF = 2;

    public interface OnFinishedListener {
        void onFinished(FrameSequenceDrawable drawable);
    }

    private final AnimatedImageDrawable animation;
    private OnFinishedListener onFinishedListener;
    private int loopBehavior = LOOP_INF;
    private int loopCount = 1;

    public FrameSequenceDrawable(FrameSequence frameSequence) {
        AnimatedImageDrawable decoded = null;
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(
                    ImageDecoder.createSource(ByteBuffer.wrap(frameSequence.data)));
            if (drawable instanceof AnimatedImageDrawable) {
                decoded = (AnimatedImageDrawable) drawable;
            }
        } catch (IOException | RuntimeException e) {
            decoded = null;
        }
        animation = decoded;
        if (animation != null) {
            animation.setCallback(new Callback() {
                @Override
                public void invalidateDrawable(Drawable who) {
                    invalidateSelf();
                }

                @Override
                public void scheduleDrawable(Drawable who, Runnable what, long when) {
                    scheduleSelf(what, when);
                }

                @Override
                public void unscheduleDrawable(Drawable who, Runnable what) {
                    unscheduleSelf(what);
                }
            });
            animation.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    notifyFinished();
                }
            });
        }
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    /**
     * How many times a LOOP_ONCE sequence plays.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopBehavior(int loopBehavior) {
        this.loopBehavior = loopBehavior;
    }

    @Override
    public void start() {
        if (animation == null) {
            notifyFinished();
            return;
        }
        animation.setRepeatCount(loopBehavior == LOOP_INF
                ? AnimatedImageDrawable.REPEAT_INFINITE : Math.max(0, loopCount - 1));
        animation.start();
    }

    @Override
    public void stop() {
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return animation != null && animation.isRunning();
    }

    private void notifyFinished() {
        if (onFinishedListener != null) {
            onFinishedListener.onFinished(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (animation != null) {
            animation.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (animation != null) {
            animation.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return animation != null ? animation.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return animation != null ? animation.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (animation != null) {
            animation.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (animation != null) {
            animation.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
