package com.lorvavan.chat.ui.widgets.like;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Heart button: a tap toggles liked (shown as the selected state of its drawable) and tells the
 * listener. While liked it beats until resetHeartbeat; setProgress grows it with a drag.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private boolean liked;
    private LikeButtonListener likeListener;
    private ObjectAnimator heartbeatAnimator;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnLikeListener(LikeButtonListener listener) {
        likeListener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
        if (!liked) {
            resetHeartbeat();
        }
    }

    /**
     * Scales the heart with a drag toward liking: 0 is its normal size, 1 or more is 1.5 times.
     */
    public void setProgress(float progress) {
        float scale = 1f + 0.5f * Math.max(0f, Math.min(1f, progress));
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Stops the beat and puts the heart back to its normal size.
     */
    public void resetHeartbeat() {
        if (heartbeatAnimator != null) {
            heartbeatAnimator.cancel();
            heartbeatAnimator = null;
        }
        setScaleX(1f);
        setScaleY(1f);
    }

    /**
     * Holds the beat where it is, while the card is dragged; resumeHeartbeat goes on from there.
     */
    public void pauseHeartbeat() {
        if (heartbeatAnimator != null) {
            heartbeatAnimator.pause();
        }
    }

    public void resumeHeartbeat() {
        if (heartbeatAnimator != null) {
            heartbeatAnimator.resume();
        }
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!liked);
        if (liked) {
            heartbeat();
        }
        if (likeListener != null) {
            if (liked) {
                likeListener.onLike(this);
            } else {
                likeListener.onUnlike(this);
            }
        }
    }

    /**
     * Starts the beat, which runs until resetHeartbeat.
     */
    public void heartbeat() {
        resetHeartbeat();
        heartbeatAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.2f, 1f));
        heartbeatAnimator.setDuration(600);
        heartbeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        heartbeatAnimator.start();
    }
}
