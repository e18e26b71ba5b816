/*
 * Shows incoming trumpet banners one at a time: each one slides in across the view, pauses, and
 * slides out. While started, event-bus trumpet events are enqueued, and the handler passes the
 * queue head to setGift, which loads the icon and starts the outer slide. Reaching the outer end
 * advances the queue to the next banner. A banner as wide as the root scrolls its text during the
 * pause, while a narrower one simply waits. A failed icon load or a detach also advances the
 * queue, so one bad banner does not stall the rest.
 */
package com.lorvavan.chat.module.notify;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import co.weldania.core.types.Trumpet;

import com.bumptech.glide.request.target.SimpleTarget;
import com.lorvavan.chat.databinding.TrumpetQueueBinding;
import com.lorvavan.chat.ui.widgets.SymmetricCubicInterpolator;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import io.reactivex.functions.Consumer;

public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {

    /**
     * Durations are the DensityUtil.px2dp result for the distance, times 1000 / speed, in ms. Example: a
     * result of 500 with OUTER_SPEED gives 500 ms; with INNER_SPEED, 25000 ms.
     */
    private static final int OUTER_SPEED = 1000;
    private static final int INNER_SPEED = 20;
    /**
     * Wait after the inner text scroll ends, before the banner slides on.
     */
    private static final int SHORT_DELAY = 1000;
    /**
     * Pause at the centre when the banner is narrower than the root and no text scroll runs.
     */
    private static final int LONG_DELAY = 4000;

    /**
     * Built in the constructor, so it runs on the looper of the thread that built the view; its
     * queue head is the banner on display.
     */
    TrumpetQueueHandler queueHandler;
    /**
     * Runs this view's delayed steps, so a detach removes them and no work of other views.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    TrumpetQueueBinding binding;
    ValueAnimator outerAnimator;
    ValueAnimator innerAnimator;

    io.reactivex.disposables.Disposable disposable;

    /**
     * Read once at construction; it fixes the slide direction and the edges used by every range
     * below.
     */
    boolean rtl = NetworkUtils.isRtl();
    /**
     * Set once this banner has paused midway, so it pauses only once and alpha switches from the
     * fade-in formula to the fade-out one.
     */
    boolean hasPaused;

    public TrumpetQueueView(Context context) {
        this(context, null);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; the first outer animation frame makes it visible.
        setVisibility(INVISIBLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_trumpet_queue, this, true);
        queueHandler = new TrumpetQueueHandler(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the owner's lifecycle is already started, addObserver delivers ON_START at once, so
        // start subscribes as soon as the view attaches.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    public void setGift(final Trumpet gift) {
        GlideUtils.loadBitmapTarget(this.getContext(), gift.iconUrl,
                                    new SimpleTarget() {
                                        @Override
                                        public void onResourceReady(Object resource,
                                                      com.bumptech.glide.request.transition.Transition transition) {
                                            Bitmap bitmap = (Bitmap) resource;
                                            // Every path that cannot show the banner advances the
                                            // queue; otherwise later banners would wait behind it
                                            // forever.
                                            if (bitmap == null || binding.ivGift == null) {
                                                queueHandler.advance();
                                                return;
                                            }
                                            binding.ivGift.setImageBitmap(bitmap);
                                            setVisibility(INVISIBLE);
                                            // Reset for each banner, since the previous banner
                                            // ended with hasPaused true.
                                            hasPaused = false;
                                            binding.tvTitle.setText(gift.title);
                                            binding.tvSubtitle.setText(gift.subtitle);
                                            // The text position and the animation ranges are built
                                            // from view widths, so they are read after a short
                                            // post rather than in the same call that sets the
                                            // texts.
                                            delayHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.tvContent.setX(getInnerStart());
                                                    startOuterAnim();
                                                }
                                            }, 10);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            queueHandler.advance();
                                        }
                                    });
    }

    final void startOuterAnim() {
        // In LTR the banner slides from x = root width to x = −scroll width, entering at the right
        // and leaving at the left; RTL reverses this.
        outerAnimator = ValueAnimator.ofInt(getOuterStart(), getOuterEnd());
        outerAnimator.setInterpolator(new SymmetricCubicInterpolator());
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibility(VISIBLE);
                int value = (int) animation.getAnimatedValue();
                binding.scrollLayout.setX(value);
                // LTR fade-in and RTL fade-out: x = root → 0, x = root − scrollW → 1. LTR fade-out
                // and RTL fade-in: x = −scrollW → 0, x = 0 → 1.
                if (hasPaused != rtl) {
                    setAlpha((value + getScrollWidth()) * 1.0f / getScrollWidth());
                } else {
                    setAlpha((getRootWidth() - value) * 1.0f / getScrollWidth());
                }
                // Once resumed, later frames are still past the pause point, so the hasPaused
                // check keeps them from pausing again.
                if (reachPausePoint(value) && !hasPaused) {
                    hasPaused = true;
                    outerAnimator.pause();
                    // A banner exactly as wide as the root scrolls its text; a narrower one just
                    // waits LONG_DELAY at the centre.
                    if (getScrollWidth() == getRootWidth()) {
                        startInnerAnim();
                    } else {
                        delayHandler.postDelayed((new Runnable() {
                            @Override
                            public void run() {
                                outerAnimator.resume();
                            }
                        }), LONG_DELAY);
                    }
                }
                // Once the slide reports its end value, advancing drops this banner and shows the
                // next one.
                if (value == getOuterEnd()) {
                    queueHandler.advance();
                }
            }
        });
        int duration =
                (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(getRootWidth() + getScrollWidth()) *
                        1000.0F / OUTER_SPEED);
        outerAnimator.setDuration(duration);
        outerAnimator.start();
    }

    private void startInnerAnim() {
        // In LTR the text moves from 0 to hsv width − text width, bringing its right end into
        // view; RTL runs the other way.
        innerAnimator = ValueAnimator.ofInt(getInnerStart(), getInnerEnd());
        innerAnimator.setInterpolator(new LinearInterpolator());
        innerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.tvContent.setX(value);
                // Reaching the end schedules the outer slide to resume after SHORT_DELAY.
                if (value == getInnerEnd()) {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            outerAnimator.resume();
                        }
                    }, SHORT_DELAY);
                }
            }
        });
        int duration =
                (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(getTextWidth() - getHsvWidth()) *
                        1000.0F / INNER_SPEED);
        innerAnimator.setDuration(duration);
        innerAnimator.start();
    }

    private int getOuterStart() {
        return rtl ? -getScrollWidth() : getRootWidth();
    }

    private int getOuterEnd() {
        return rtl ? getRootWidth() : -getScrollWidth();
    }

    final int getInnerStart() {
        return rtl ? getHsvWidth() - getTextWidth() : 0;
    }

    private int getInnerEnd() {
        return rtl ? 0 : getHsvWidth() - getTextWidth();
    }

    /**
     * LTR example: with root 1000 and scroll 600, the pause comes once x drops below 200, leaving
     * the banner centred from 200 to 800. A full-width banner pauses just past x = 0. RTL mirrors
     * this with rising values.
     */
    private boolean reachPausePoint(int value) {
        if (rtl) {
            if (getScrollWidth() == getRootWidth()) {
                return value > 0;
            } else {
                return value > (getRootWidth() - getScrollWidth()) / 2;
            }
        } else {
            if (getScrollWidth() == getRootWidth()) {
                return value < 0;
            } else {
                return value < (getRootWidth() - getScrollWidth()) / 2;
            }
        }
    }

    public void enqueue(Trumpet gift) {
        queueHandler.queue.add(gift);
        // A size of 1 after adding means nothing was on display, so the head must be shown now.
        // Otherwise the banner on display advances to this one when it ends.
        if (queueHandler.queue.size() == 1) {
            queueHandler.sendEmptyMessage(0);//first item in the queue
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        // Each start makes a new subscription held in disposable, which stop and detach dispose.
        disposable = co.weldania.core.ChatSdk.getEventBus().sourceOnMain().filter(co.weldania.core.events.SourceEvent.filterByType(
                co.weldania.core.events.SourceEventType.Trumpet)).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                co.weldania.core.events.SourceEvent event = (co.weldania.core.events.SourceEvent) o;
                if (event.trumpet != null) {
                    enqueue(event.trumpet);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Pending gifts are dropped, so banners waiting behind the one on display are never shown.
        // A banner still on display stays at the head until its animation advances the queue.
        if (outerAnimator != null && outerAnimator.isStarted()) {
            java.util.Iterator<?> it = queueHandler.queue.iterator();
            if (it.hasNext()) {
                it.next();
            }
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        } else {
            queueHandler.queue.clear();
        }
        // Drops any show request still pending, so nothing is handed to setGift after stop.
        queueHandler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every delayed resume and text-position step of this view before its animators
        // are cancelled.
        delayHandler.removeCallbacksAndMessages(null);
        if (outerAnimator != null && outerAnimator.isStarted()) {
            outerAnimator.cancel();
            // Cancelling skips the end check in the update listener, so the queue is advanced here
            // to drop the banner on display and post the next one.
            queueHandler.advance();
        }
        if (innerAnimator != null) {
            innerAnimator.cancel();
        }
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
        // removeObserver delivers no ON_STOP, so the event subscription is disposed directly here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Widths are 0 before layout, which collapses every range and duration built from them.
     */
    private int getRootWidth() {
        return binding.rootLayout.getWidth();
    }

    private int getScrollWidth() {
        return binding.scrollLayout.getWidth();
    }

    private int getHsvWidth() {
        return binding.hsvContent.getWidth();
    }

    private int getTextWidth() {
        return binding.tvContent.getWidth();
    }

    /**
     * Keep all touch events away from the child views
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

}
