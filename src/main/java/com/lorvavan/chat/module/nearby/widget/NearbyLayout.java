/*
 * Draws three fixed concentric rings and two expanding translucent ripples behind ten pairs of
 * NearbyItemView children, and moves those children between random points on the two inner rings
 * to show nearby users. Responses given to apply are stored in a two-shard ShardedPool and drained
 * ten at a time by startNearbyAnimation. An animated first round computes every position on an io
 * thread, reveals the infos with staggered appear animations, and queues the next round 3700 ms
 * later. Later rounds step through the placed pairs one at a time, find a fresh spot for each off
 * the main thread, and cross-fade between the two views of the pair, alternating which view shows
 * each round. When a round completes it drains the pool again; reset and detaching stop the cycle
 * by disposing subscriptions and removing queued runnables.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import com.lorvavan.chat.module.nearby.pool.ShardedPool;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.RandomUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ShardedPool.PoolListener so the pool built in each constructor can report emptiness
 * back through onPoolEmpty.
 */
public class NearbyLayout extends ConstraintLayout implements ShardedPool.PoolListener {

    /**
     * Number of item pairs created in initViews and the most infos drained per round; shuffleAll
     * aims for four inner-ring plus six middle-ring positions to match it.
     */
    private static final int BUFFER_LOAD_SIZE = 10;

    /**
     * Two-shard store of incoming NearbyInfo lists; buffer() writes shards under its lock and
     * startNearbyAnimation drains from it.
     */
    private ShardedPool<VCProto.NearbyInfo> buffer;

    /**
     * Stroke paints for the three static rings, differing only in colour; paint2 and paint3 are
     * built as copies of paint.
     */
    private Paint paint;
    private Paint paint2;
    private Paint paint3;

    /**
     * Runs forever only to call postInvalidate on each frame, so dispatchDraw repaints the ripple
     * radius and alpha written by the calculate animators; its own int value is never read.
     */
    private ValueAnimator invalidateAnimator;

    /**
     * Each constructor creates the pool with this view as listener and then runs init, so every
     * inflation path gets the children, paints and animators.
     */
    public NearbyLayout(Context context) {
        super(context);
        buffer = new ShardedPool<>(this);
        init();
    }

    public NearbyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buffer = new ShardedPool<>(this);
        init();
    }

    public NearbyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buffer = new ShardedPool<>(this);
        init();
    }

    /**
     * Children and paints are built first, then the repaint loop and the two ripples start; the
     * second ripple has a 2000 ms start delay on the same 4000 ms cycle, so the two ripples stay
     * half a cycle apart.
     */
    private void init() {
        initViews();
        initPaint();

        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(animation -> {
            postInvalidate();
        });
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10000);
        invalidateAnimator.start();

        calculateAnimator = ValueAnimator.ofFloat(0, 3);
        calculateAnimator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            // Maps the animated value 0..3 to alpha and radius: alpha falls from 76 at 0 to 0 at 3
            // while the radius grows from startCircleSize to maxCircleSize. At 1.5 the alpha is
            // (1.5 * 25.5) = 38 and the radius is 23 + (275 - 23) * 1.5 / 3 = 149 dp.
            currentAplha = (int) ((3 - currentValue) * 25.5);
            currentCircleDistance = startCircleSize + (maxCircleSize - startCircleSize) * currentValue / 3;
        });
        calculateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        calculateAnimator.setRepeatMode(ValueAnimator.RESTART);
        calculateAnimator.setDuration(4000);
        calculateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        calculateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Once startNearbyAnimation has cleared enableDrawCircle, the ripple stops at its
                // next cycle boundary; the teardown is posted, so the cancel and listener removal
                // run after this callback returns rather than inside it.
                if (!enableDrawCircle) {
                    post(() -> {
                        resetCalculateAnimator();
                    });
                }
            }

            // Cancels the ripple, removes its listeners and nulls the field; dispatchDraw keeps
            // drawing with the last stored radius and alpha, and this class starts the ripple only
            // in init.
            private void resetCalculateAnimator() {
                if (calculateAnimator != null) {
                    calculateAnimator.cancel();
                    calculateAnimator.removeAllListeners();
                    calculateAnimator.removeAllUpdateListeners();
                }
                calculateAnimator = null;
            }
        });

        // Second ripple with the same mapping as the first, written to the second set of radius
        // and alpha fields.
        calculateAnimator2 = ValueAnimator.ofFloat(0, 3);
        calculateAnimator2.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            currentAplha2 = (int) ((3 - currentValue) * 25.5);
            currentCircleDistance2 = startCircleSize + (maxCircleSize - startCircleSize) * currentValue / 3;
        });
        calculateAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        calculateAnimator2.setRepeatMode(ValueAnimator.RESTART);
        calculateAnimator2.setDuration(4000);
        calculateAnimator2.setStartDelay(2000);
        calculateAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());

        calculateAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Unlike the first ripple, this one also checks the flag when it starts, not only
                // on each repeat.
                if (!enableDrawCircle) {
                    post(() -> {
                        resetCalculateAnimator2Start();
                    });
                }
            }

            private void resetCalculateAnimator2Start() {
                if (calculateAnimator2 != null) {
                    calculateAnimator2.cancel();
                    calculateAnimator2.removeAllListeners();
                    calculateAnimator2.removeAllUpdateListeners();
                }
                calculateAnimator2 = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (!enableDrawCircle) {
                    post(() -> {
                        resetCalculateAnimator2();
                    });
                }
            }

            private void resetCalculateAnimator2() {
                if (calculateAnimator2 != null) {
                    calculateAnimator2.cancel();
                    calculateAnimator2.removeAllListeners();
                    calculateAnimator2.removeAllUpdateListeners();
                }
                calculateAnimator2 = null;
            }
        });
        calculateAnimator2.start();
        calculateAnimator.start();
    }

    /**
     * Ring strokes are 3 dp wide with square caps; the ripple paint is a fill whose alpha is
     * overwritten before each ripple is drawn.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.nearby_stroke));
        paint.setStrokeWidth(NetworkUtils.dpToPx(3));

        paint2 = new Paint(paint);
        paint2.setColor(getResources().getColor(R.color.nearby_stroke2));

        paint3 = new Paint(paint);
        paint3.setColor(getResources().getColor(R.color.nearby_stroke3));

        paintCircleAnim = new Paint();
        paintCircleAnim.setAntiAlias(true);
        paintCircleAnim.setStyle(Paint.Style.FILL);
        paintCircleAnim.setColor(getResources().getColor(R.color.white_alpha_10));
    }

    /**
     * Creates ten pairs of item views, each pinned to the parent's top and start edges
     * (ConstraintSet TOP is 3, START is 6, parent id 0), so setTranslationX and setTranslationY
     * later act as absolute coordinates from the layout's top-left corner.
     */
    private void initViews() {
        for (int i = 0; i < BUFFER_LOAD_SIZE; i++) {
            NearbyItemView big = new NearbyItemView(getContext());
            // The two id ranges keep all twenty ids distinct for i from 0 to 9, which the
            // ConstraintSet needs to address each view separately.
            big.setId(i + 4097);
            if (NetworkUtils.isDebug())
                big.test(i);
            addView(big, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            NearbyItemView small = new NearbyItemView(getContext());
            small.setId(i + 8193);
            if (NetworkUtils.isDebug())
                small.test(i);
            addView(small, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The set is cloned from the current layout and reapplied on each iteration, so pairs
            // added earlier keep their constraints.
            androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
            set.clone(this);
            set.connect(big.getId(), 6, 0, 6, 0);
            set.connect(big.getId(), 3, 0, 3, 0);
            set.connect(small.getId(), 6, 0, 6, 0);
            set.connect(small.getId(), 3, 0, 3, 0);
            set.applyTo(this);

            // A rect of all -1 marks a pair with no position yet; layoutAll, animateAll and
            // shuffleInSequence skip such pairs.
            nearbyItemViews.put(new Pair<>(big, small), new Rect(-1, -1, -1, -1));
        }
    }

    /**
     * Ripple radius at the start of each cycle.
     */
    private final float startCircleSize = NetworkUtils.dpToPx(23);

    /**
     * Diameter of the inner ring, so points placed on it lie 108 dp from the centre; code halves
     * it to get the radius.
     */
    private final int smallCircleSize = NetworkUtils.dpToPx(216);

    private ValueAnimator calculateAnimator;

    /**
     * Diameter of the middle ring, radius 175 dp; only this ring and the inner one receive items,
     * while the 480 dp ring is only drawn.
     */
    private final int mediumCircleSize = NetworkUtils.dpToPx(350);

    private final int largeCircleSize = NetworkUtils.dpToPx(480);

    /**
     * Already a radius (275 dp), the largest size a ripple reaches.
     */
    private final int maxCircleSize = NetworkUtils.dpToPx(550) / 2;

    /**
     * Minimum centre spacing between two items on the same ring in shuffleAll; randomDistance
     * plays the same role in shuffleSingle.
     */
    private final int distance = NetworkUtils.dpToPx(80);

    private final int randomDistance = NetworkUtils.dpToPx(80);

    /**
     * Reference size for scaling: a rect this wide gets scale 1, so middle-ring items of 60 or 50
     * dp get 0.75 or 0.625.
     */
    private final int largeIconSize = NetworkUtils.dpToPx(80);

    private final int mediumIconSize = NetworkUtils.dpToPx(60);

    private final int smallIconSize = NetworkUtils.dpToPx(50);

    /**
     * Current target rect of each pair; the map's iteration order decides which pair receives
     * which rect after shuffleAll.
     */
    private Map<Pair<NearbyItemView, NearbyItemView>, Rect> nearbyItemViews = new ArrayMap<>();

    /**
     * Result of one shuffleSingle step, handed on the main thread to the callback given to
     * shuffleInSequence.
     */
    final class Placement {
        int index;
        Pair<NearbyItemView, NearbyItemView> itemPair;
        Rect originRect;
        Rect targetRect;
        VCProto.NearbyInfo info;
        float scale;
    }

    /**
     * Selects which view of each pair shows the current info; it flips once per sequential round,
     * so all pairs switch views together.
     */
    private volatile boolean showFirst = true;
    /**
     * True while a round is in progress; shuffleSingle polls it on an io thread to stop its
     * search, hence volatile.
     */
    private volatile boolean isRunning = false;

    /**
     * Starts true and is cleared by the first startNearbyAnimation that finds data, after which
     * the ripple animators stop themselves.
     */
    private volatile boolean enableDrawCircle = true;

    /**
     * Buffers a valid response and starts a non-animated round only when none is running; null
     * responses, empty lists and status values other than 1 are ignored.
     */
    public void apply(VCProto.NearbyResponse nearbyInfo) {
        if (nearbyInfo == null || nearbyInfo.nearbyInfo == null || nearbyInfo.nearbyInfo.length == 0 || nearbyInfo.status != 1)
            return;
        buffer(nearbyInfo);
        if (!isRunning) startNearbyAnimation(false);
    }

    /**
     * Receives the pool's empty notice and the info behind an item the user taps.
     */
    public interface NearbyCallBack {

        void onEmpty();

        void onClick(VCProto.NearbyInfo obj);
    }

    NearbyCallBack callBack;

    /**
     * Stores the callback and forces an animated round, even if a round is already running.
     */
    public void apply(VCProto.NearbyResponse nearbyInfo, NearbyCallBack callBack) {
        this.callBack = callBack;
        apply(nearbyInfo, true);
    }

    /**
     * Unlike apply(response), starts a round whether or not one is running; startNearbyAnimation
     * removes pending steps first.
     */
    public void apply(VCProto.NearbyResponse nearbyInfo, boolean showAnim) {
        if (nearbyInfo == null || nearbyInfo.nearbyInfo == null || nearbyInfo.nearbyInfo.length == 0 || nearbyInfo.status != 1)
            return;
        buffer(nearbyInfo);
        startNearbyAnimation(showAnim);
    }

    private void startNearbyAnimation(boolean showAnim) {
        // Drains up to ten infos; with none it returns before touching any state, so a running
        // round carries on.
        List<VCProto.NearbyInfo> infos = buffer.drain(BUFFER_LOAD_SIZE);
        new StringBuilder()
                .append("startMatchingAnimation:")
                .append(infos.size());
        if (infos.isEmpty()) return;
        // Removing the queued restart, sequence and step runnables keeps two rounds from stepping
        // the same pairs at once.
        removePendingSteps();

        enableDrawCircle = false;

        isRunning = true;
        if (showAnim) {
            showFirst = true;
            // The animated path places every pair from scratch: rects are computed off the main
            // thread, assigned to pairs in map order, the views moved, infos revealed, and the
            // next round queued 3700 ms later.
            shuffleAll(list -> {
                new StringBuilder()
                        .append("shuffleAll accept:")
                        .append(list.size());
                int i = 0;
                // Stops at the shorter of the pair count and the rect list, so if shuffleAll timed
                // out with fewer than ten rects the remaining pairs keep their previous rect.
                for (Iterator iterator = nearbyItemViews.keySet().iterator(); iterator.hasNext() && i < list.size(); i++) {
                    Pair<NearbyItemView, NearbyItemView> pair = (Pair<NearbyItemView, NearbyItemView>) iterator.next();
                    nearbyItemViews.put(pair, list.get(i));
                }
                layoutAll();
                animateAll(infos);
                pendingRestart = () -> {
                    startNearbyAnimation(false);
                };
                postDelayed(pendingRestart, 3700);
            });
            return;
        }

        // After an animated round showFirst becomes false here, so the second views fade in while
        // the first fade out, and the round after swaps back.
        showFirst = !showFirst;
        shuffleInSequence(infos, placement -> {
            if (placement == null || placement.targetRect == null || placement.itemPair == null) {
                return;
            }

            if (showFirst) {
                // A null info means more pairs than infos this round; the incoming view is not
                // loaded, but the outgoing view below still disappears.
                if (placement.itemPair.first != null && placement.info != null) {
                    placement.itemPair.first.setTranslationX(placement.targetRect.left);
                    placement.itemPair.first.setTranslationY(placement.targetRect.top);
                    placement.itemPair.first.setScaleX(placement.scale);
                    placement.itemPair.first.setScaleY(placement.scale);
                    placement.itemPair.first.loadNearbyInfo(placement.info);
                    // The appear animation is posted to the view's queue after translation, scale
                    // and info are set; its click listener is attached only when the appear
                    // animation ends, while the outgoing view loses its listener at once.
                    placement.itemPair.first.post(() -> {
                        placement.itemPair.first.startAppearAnim(1, 800, 1200, 0, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                placement.itemPair.first.setOnClickListener(v -> notifyClick(placement, v));
                            }

                            private void notifyClick(Placement placement, View it) {
                                if (callBack != null) {
                                    callBack.onClick(placement.info);
                                }
                            }
                        });
                    });
                }
                if (placement.itemPair.second != null) {
                    placement.itemPair.second.setOnClickListener(null);
                    placement.itemPair.second.startDisappearAnim(1, 400, 600, 0, null);
                }
                return;
            }

            // Same handling as the branch above, with the roles of the two views swapped.
            if (placement.itemPair.second != null && placement.info != null) {
                placement.itemPair.second.setTranslationX(placement.targetRect.left);
                placement.itemPair.second.setTranslationY(placement.targetRect.top);
                placement.itemPair.second.setScaleX(placement.scale);
                placement.itemPair.second.setScaleY(placement.scale);
                placement.itemPair.second.loadNearbyInfo(placement.info);
                placement.itemPair.second.post(() -> {
                    placement.itemPair.second.startAppearAnim(1, 800, 1200, 0, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            placement.itemPair.second.setOnClickListener(v -> notifyClick(placement, v));
                        }

                        private void notifyClick(Placement placement, View it) {
                            if (callBack != null) {
                                callBack.onClick(placement.info);
                            }
                        }
                    });
                });
            }
            if (placement.itemPair.first != null) {
                placement.itemPair.first.setOnClickListener(null);
                placement.itemPair.first.startDisappearAnim(1, 400, 600, 0, null);
            }
        });
    }

    /**
     * Clearing isRunning makes shuffleSingle searches and subscriber callbacks return early, the
     * disposables are cancelled, every view is reset and queued steps removed. Stored rects are
     * kept, so a later sequential round moves pairs on from their old spots.
     */
    public void reset() {
        showFirst = true;
        isRunning = false;
        if (allDisposable != null && !allDisposable.isDisposed()) {
            allDisposable.dispose();
        }
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
        }
        resetAll();
        removeCallbacks(null);
        removePendingSteps();
    }

    /**
     * Public entry that performs reset.
     */
    public void stopNearbyAnimation() {
        reset();
    }

    /**
     * Handles to the runnables this view has queued, kept so removePendingSteps can remove exactly
     * them; each is overwritten when a new one is queued.
     */
    private Runnable pendingRestart;
    private Runnable pendingSequence;
    private Runnable pendingStep;

    private void removePendingSteps() {
        removeCallbacks(pendingRestart);
        removeCallbacks(pendingSequence);
        removeCallbacks(pendingStep);
    }

    private io.reactivex.disposables.Disposable allDisposable;

    /**
     * Picks up to four points on the inner ring and six on the middle ring on an io thread, giving
     * up after one second, then delivers one rect per point on the main thread; errors reach an
     * empty handler.
     */
    private void shuffleAll(Consumer<List<Rect>> resultConsumer) {
        if (allDisposable != null && !allDisposable.isDisposed()) {
            allDisposable.dispose();
        }
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
        }

        allDisposable = Observable.create((io.reactivex.ObservableOnSubscribe<List<Rect>>) emitter -> {
            final long start = System.currentTimeMillis();
            Set<Point> smallCircle = new HashSet<>();
            Set<Point> mediumCircle = new HashSet<>();

            // Each pass tries at most one candidate per ring; a candidate closer than distance to
            // an accepted point on the same ring is dropped, and passes repeat until ten points
            // exist or one second has passed.
            while (smallCircle.size() + mediumCircle.size() != BUFFER_LOAD_SIZE
                    && Math.abs(System.currentTimeMillis() - start) < 1000) {
                if (smallCircle.size() < 4) {
                    int x = RandomUtils.randomIntInRange(centerX - smallCircleSize / 2, centerX + smallCircleSize / 2);
                    // y0 solves x² + y² = r² for the chosen x, so the point lies on the ring; with
                    // r = 108 and x 60 from the centre, y0 = sqrt(11664 - 3600) ≈ 89, and a coin
                    // flip picks the upper or lower half.
                    int y0 = (int) Math.sqrt(Math.pow(smallCircleSize / 2, 2) - Math.pow(Math.abs(centerX - x), 2));
                    final int y1 = centerY + y0;
                    final int y2 = centerY - y0;
                    final boolean _isLargeY = RandomUtils.randomBoolean();
                    boolean match = false;
                    for (Point point : smallCircle) {
                        if (isConflict(point, new Point(x, _isLargeY ? y1 : y2), distance)) {
                            match = true;
                            break;
                        }
                    }
                    if (!match)
                        smallCircle.add(new Point(x, _isLargeY ? y1 : y2));
                }

                if (mediumCircle.size() < 6) {
                    int x = RandomUtils.randomIntInRange(centerX - mediumCircleSize / 2, centerX + mediumCircleSize / 2);
                    // Middle-ring candidates within 30 dp of either screen edge are rejected
                    // before the conflict check.
                    if (x + NetworkUtils.dpToPx(30) > UIHelper.getScreenWidth(getContext())
                            || x - NetworkUtils.dpToPx(30) < 0)
                        continue;
                    int y0 = (int) Math.sqrt(Math.pow(mediumCircleSize / 2, 2) - Math.pow(Math.abs(centerX - x), 2));
                    final int y1 = centerY + y0;
                    final int y2 = centerY - y0;
                    final boolean _isLargeY = RandomUtils.randomBoolean();
                    boolean match = false;
                    for (Point point : mediumCircle) {
                        if (isConflict(point, new Point(x, _isLargeY ? y1 : y2), distance)) {
                            match = true;
                            break;
                        }
                    }
                    if (!match)
                        mediumCircle.add(new Point(x, _isLargeY ? y1 : y2));
                }
            }
            new StringBuilder()
                    .append("shuffleAll cost:")
                    .append(Math.abs(System.currentTimeMillis() - start));

            // Inner-ring points get full 80 dp squares centred on the point; middle-ring points
            // get 50 or 60 dp squares whose top-left is still 40 dp up and left of the point, so
            // smaller squares sit up and left of it.
            List<Rect> targetRectList = new ArrayList<>();
            for (Point point : smallCircle) {
                targetRectList.add(new Rect(point.x - largeIconSize / 2, point.y - largeIconSize / 2, point.x + largeIconSize / 2, point.y + largeIconSize / 2));
            }
            for (Point point : mediumCircle) {
                int iconSize = RandomUtils.randomBoolean() ? smallIconSize : mediumIconSize;
                targetRectList.add(new Rect(point.x - largeIconSize / 2, point.y - largeIconSize / 2, point.x - largeIconSize / 2 + iconSize, point.y - largeIconSize / 2 + iconSize));
            }
            emitter.onNext(targetRectList);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        resultConsumer,
                        (Consumer<Throwable>) throwable -> {
                        }
                );
    }

    private int centerX;

    private int centerY;

    private int height;

    private int width;

    private float currentCircleDistance2;

    private int currentAplha2 = 255;

    private Paint paintCircleAnim;

    /**
     * Euclidean distance from the layout centre, truncated to int.
     */
    private int distanceOfCenter(Point point) {
        return (int) Math.sqrt(Math.pow(Math.abs(point.x - centerX), 2) + Math.pow(Math.abs(point.y - centerY), 2));
    }

    private io.reactivex.disposables.Disposable singleDisposable;

    /**
     * Returns an Observable that, when subscribed, searches for one new rect for the pair.
     * Existing rects are sorted into the inner or middle ring by which radius their centre is
     * nearer to, the pair's own current rect included, so the new spot must also keep clear of the
     * old one on the same ring. On success it emits a Placement and records the rect; after one
     * second without a spot it emits an IllegalArgumentException.
     */
    private Observable<Placement> shuffleSingle(Pair<NearbyItemView, NearbyItemView> pair, int index, Rect originRect, VCProto.NearbyInfo info) {
        return Observable.create(emitter -> {
            final long start = System.currentTimeMillis();
            Set<Point> smallCircle = new HashSet<>();
            Set<Point> mediumCircle = new HashSet<>();
            for (Rect rect : nearbyItemViews.values()) {
                final Point point = new Point((rect.right + rect.left) / 2, (rect.bottom + rect.top) / 2);
                // Example: a centre 110 dp from the middle is 2 dp from radius 108 and 65 dp from
                // radius 175, so it counts as inner.
                if (Math.abs(distanceOfCenter(point) - smallCircleSize / 2)
                        < Math.abs(distanceOfCenter(point) - mediumCircleSize / 2)) {
                    smallCircle.add(point);
                } else {
                    mediumCircle.add(point);
                }
            }
            Rect targetRect = null;
            while (Math.abs(System.currentTimeMillis() - start) < 1000) {
                // A reset during the search completes without emitting; firstOrError in
                // shuffleNext then signals an error, which its handler ignores because isRunning
                // is false.
                if (!isRunning) {
                    emitter.onComplete();
                    return;
                }
                final boolean isSmall = RandomUtils.randomBoolean();
                final int d = isSmall ? smallCircleSize : mediumCircleSize;
                int x = RandomUtils.randomIntInRange(centerX - d / 2, centerX + d / 2);
                int y0 = (int) Math.sqrt(Math.pow(d / 2, 2) - Math.pow(Math.abs(centerX - x), 2));
                final int y1 = centerY + y0;
                final int y2 = centerY - y0;
                if (x + NetworkUtils.dpToPx(30) > UIHelper.getScreenWidth(getContext())
                        || x - NetworkUtils.dpToPx(30) < 0)
                    continue;
                boolean match = false;
                final boolean isLargeY = RandomUtils.randomBoolean();
                for (Point point : isSmall ? smallCircle : mediumCircle) {
                    if (isConflict(point, new Point(x, isLargeY ? y1 : y2), randomDistance)) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    // Inner-ring spots use the full icon size; middle-ring spots pick 50 or 60 dp
                    // as in shuffleAll.
                    final int iconSize = isSmall ? largeIconSize : (RandomUtils.randomBoolean() ? smallIconSize : mediumIconSize);
                    final Point point = new Point(x, isLargeY ? y1 : y2);
                    targetRect = new Rect(point.x - largeIconSize / 2, point.y - largeIconSize / 2, point.x - largeIconSize / 2 + iconSize, point.y - largeIconSize / 2 + iconSize);
                    break;
                }
            }
            if (targetRect != null) {
                final Placement placement = new Placement();
                placement.index = index;
                placement.itemPair = pair;
                placement.targetRect = targetRect;
                placement.originRect = originRect;
                placement.scale = Math.abs(placement.targetRect.right - placement.targetRect.left) * 1.0f / largeIconSize;
                placement.info = info;
                // The map is updated before the main thread receives the placement, so the next
                // step's conflict check already includes this spot.
                nearbyItemViews.put(pair, targetRect);
                emitter.onNext(placement);
            } else {
                emitter.onError(new IllegalArgumentException("failed to place item in position"));
            }
            emitter.onComplete();
        });
    }

    /**
     * Starts a sequential round on the main thread: the posted runnable lists the pairs that have
     * a rect, matches the first with the first info and hands off to shuffleNext, and later steps
     * are chained through triggerNext. infos is consumed with remove, so the list passed in must
     * be mutable.
     */
    private void shuffleInSequence(List<VCProto.NearbyInfo> infos, Consumer<Placement> callback) {
        if (singleDisposable != null && !singleDisposable.isDisposed()) {
            singleDisposable.dispose();
            singleDisposable = null;
        }

        pendingSequence = () -> {
            List<Pair<NearbyItemView, NearbyItemView>> visibleItemPairs = new ArrayList<>();
            for (Pair<NearbyItemView, NearbyItemView> pair : nearbyItemViews.keySet()) {
                Rect rect = nearbyItemViews.get(pair);
                if (rect != null && (rect.top != -1 || rect.bottom != -1
                        || rect.left != -1 || rect.right != -1)) {
                    visibleItemPairs.add(pair);
                }
            }
            looperCount = 0;

            // With no placed pair there is nothing to move; the drained infos go unused and
            // another drain is attempted at once.
            if (visibleItemPairs.isEmpty()) {
                isRunning = false;
                startNearbyAnimation(false);
                return;
            }

            Pair<NearbyItemView, NearbyItemView> currItem = visibleItemPairs.remove(0);
            VCProto.NearbyInfo info = infos.remove(0);
            shuffleNext(visibleItemPairs, currItem, nearbyItemViews.get(currItem), info, infos, callback);
        };
        post(pendingSequence);
    }

    /**
     * Runs shuffleSingle for one pair on an io thread and delivers its Placement on the main
     * thread. Success and failure both schedule the next step, so a pair that cannot be placed
     * does not end the round; both are ignored once isRunning is false.
     */
    private void shuffleNext(List<Pair<NearbyItemView, NearbyItemView>> rest,
                             Pair<NearbyItemView, NearbyItemView> itemPair,
                             Rect originRect,
                             VCProto.NearbyInfo info,
                             List<VCProto.NearbyInfo> remain,
                             Consumer<Placement> callback) {

        if (!isRunning) return;

        // Only the current step's subscription is tracked; this assignment replaces the previous
        // step's, which had already delivered its result before triggerNext queued this step.
        singleDisposable = Observable.just(originRect)
                .flatMap(rect -> shuffleSingle(itemPair, looperCount, rect, info), false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstOrError()
                .doOnSuccess(new Consumer() {
                    @Override
                    public final void accept(Object obj) throws Exception {
                    }
                })
                .subscribe(
                        (Consumer<Placement>) placement -> {
                            if (!isRunning) return;
                            if (callback != null) {
                                callback.accept(placement);
                            }
                            triggerNext(rest, remain, callback);
                        },
                        (Consumer<Throwable>) throwable -> {
                            if (!isRunning) return;
                            Log.getStackTraceString(throwable);
                            triggerNext(rest, remain, callback);
                        }
                );
    }

    /**
     * Index of the current step within a round, reset to 0 in shuffleInSequence and passed on as
     * Placement.index.
     */
    private int looperCount = 0;

    /**
     * Queues the next step after 1000 ms plus RandomUtils.randomIntInRange(2000, 3000), so items
     * change about every three to four seconds. When pairs run out the round ends and a new one
     * drains the buffer; if infos run out first, the remaining pairs get null infos.
     */
    private void triggerNext(List<Pair<NearbyItemView, NearbyItemView>> rest, List<VCProto.NearbyInfo> remain, Consumer<Placement> callback) {
        pendingStep = () -> {
            looperCount++;
            if (!rest.isEmpty()) {
                Pair<NearbyItemView, NearbyItemView> currItem = rest.remove(0);
                VCProto.NearbyInfo info = null;
                if (!remain.isEmpty()) {
                    info = remain.remove(0);
                }
                // Limits the step count to the number of pairs; past it the round ends without
                // draining the pool again.
                if (looperCount >= 0 && looperCount < nearbyItemViews.size()) {
                    shuffleNext(rest, currItem, nearbyItemViews.get(currItem), info, remain, callback);
                } else {
                    isRunning = false;
                }
            } else {
                isRunning = false;
                startNearbyAnimation(false);
            }
        };
        postDelayed(pendingStep, 1000 + RandomUtils.randomIntInRange(2000, 3000));
    }

    /**
     * Compares squared distances to avoid a square root: deltas 50 and 60 give 2500 + 3600 = 6100,
     * under 80² = 6400, so the points conflict.
     */
    private boolean isConflict(Point point1, Point point2, int distance) {
        final int deltaX = Math.abs(point1.x - point2.x);
        final int deltaY = Math.abs(point1.y - point2.y);
        return Math.pow(deltaX, 2) + Math.pow(deltaY, 2) < Math.pow(distance, 2);
    }

    /**
     * Resets every view, then moves both views of each placed pair to the rect's top-left and
     * scales them to rect width over largeIconSize, so both halves of a pair share one spot before
     * any cross-fade.
     */
    private void layoutAll() {
        resetAll();
        for (Pair<NearbyItemView, NearbyItemView> pair : nearbyItemViews.keySet()) {
            Rect rect = nearbyItemViews.get(pair);
            if (rect != null && (rect.top != -1 || rect.bottom != -1
                    || rect.left != -1 || rect.right != -1)) {
                if (pair.first != null) {
                    pair.first.setTranslationX(rect.left);
                    pair.first.setTranslationY(rect.top);
                    float scale = Math.abs(rect.right - rect.left) * 1.0f / largeIconSize;
                    pair.first.setScaleX(scale);
                    pair.first.setScaleY(scale);
                }
                if (pair.second != null) {
                    pair.second.setTranslationX(rect.left);
                    pair.second.setTranslationY(rect.top);
                    float scale = Math.abs(rect.right - rect.left) * 1.0f / largeIconSize;
                    pair.second.setScaleX(scale);
                    pair.second.setScaleY(scale);
                }
            }
        }
    }

    /**
     * Reveals infos on the first views only; the second views stay reset until a sequential round
     * fades them in.
     */
    private void animateAll(List<VCProto.NearbyInfo> infos) {
        List<Pair<NearbyItemView, NearbyItemView>> keys = new ArrayList<>();
        for (Pair<NearbyItemView, NearbyItemView> pair : nearbyItemViews.keySet()) {
            Rect rect = nearbyItemViews.get(pair);
            if (rect != null && (rect.top != -1 || rect.bottom != -1
                    || rect.left != -1 || rect.right != -1)) {
                keys.add(pair);
            }
        }
        // The shuffled order decides both the reveal order and which info each pair shows; with
        // fewer infos than placed pairs only as many pairs are shown.
        Collections.shuffle(keys);
        if (keys.size() > infos.size()) {
            keys.subList(infos.size(), keys.size()).clear();
        }
        int index = 0;
        int delay = 0;
        for (Pair<NearbyItemView, NearbyItemView> pair : keys) {
            if (pair.first != null) {
                VCProto.NearbyInfo info = infos.get(index);
                pair.first.loadNearbyInfo(info);
                // Delay is cumulative: the first item waits 50..500 ms and each later one adds
                // between -150 and 350 ms, so neighbouring items may overlap or start slightly
                // earlier than the one before.
                delay += index == 0 ? RandomUtils.randomIntInRange(50, 500) : RandomUtils.randomIntInRange(-150, 350);
                // Only the end of the last revealed item clears isRunning; the restart queued by
                // startNearbyAnimation sets it again.
                if (index == keys.size() - 1) {
                    pair.first.startAppearAnim(index, 200, 1200, delay, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            isRunning = false;
                        }
                    });
                } else {
                    pair.first.startAppearAnim(index, 200, 1200, delay, null);
                }
                // Clicks are live as soon as the animation is queued, unlike sequential rounds,
                // which wait for the appear animation to end.
                pair.first.setOnClickListener(v -> {
                    if (callBack != null) {
                        callBack.onClick(info);
                    }
                });
            }
            index++;
        }
    }

    /**
     * Calls reset on both views of every pair, placed or not.
     */
    private void resetAll() {
        for (Pair<NearbyItemView, NearbyItemView> pair : nearbyItemViews.keySet()) {
            if (pair.first != null) pair.first.reset();
            if (pair.second != null) pair.second.reset();
        }
    }

    private void buffer(VCProto.NearbyResponse nearbyInfo) {
        // Copies the array into a list before taking the pool lock; this method moves index only
        // from -1 to 0 on the first load and never changes it afterwards.
        ArrayList<VCProto.NearbyInfo> nearbyInfoBuffer = new ArrayList<>(Arrays.asList(nearbyInfo.nearbyInfo));
        // the first load fills shard 0; later loads replace the shard that is not active
        synchronized (buffer.lock) {
            if (buffer.index == -1) {
                buffer.index = 0;
                buffer.buckets.get(buffer.index).addAll(nearbyInfoBuffer);
            } else if (buffer.index == 0) {
                buffer.buckets.get(1).clear();
                buffer.buckets.get(1).addAll(nearbyInfoBuffer);
            } else {
                buffer.buckets.get(0).clear();
                buffer.buckets.get(0).addAll(nearbyInfoBuffer);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The centre is recomputed on each size change; before the first layout it is 0, 0, and
        // both ring drawing and placement use it.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        centerX = width / 2;
        centerY = height / 2;
    }

    private ValueAnimator calculateAnimator2;

    private int currentAplha = 255;
    private float currentCircleDistance;

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Rings and ripples are drawn before super.dispatchDraw so the item views paint on top of
        // them; the second ripple has radius 0 until its delayed start updates it.
        canvas.drawCircle(centerX, centerY, smallCircleSize / 2, paint);
        canvas.drawCircle(centerX, centerY, mediumCircleSize / 2, paint2);
        canvas.drawCircle(centerX, centerY, largeCircleSize / 2, paint3);

        paintCircleAnim.setAlpha(currentAplha);
        canvas.drawCircle(centerX, centerY, currentCircleDistance, paintCircleAnim);

        paintCircleAnim.setAlpha(currentAplha2);
        canvas.drawCircle(centerX, centerY, currentCircleDistance2, paintCircleAnim);

        super.dispatchDraw(canvas);
    }

    @Override
    public void onPoolEmpty() {
        // Forwards the pool's empty notice to the callback when one is set.
        if(callBack != null){
            callBack.onEmpty();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the rounds, drops the callback and cancels all three animators with their
        // listeners; the ripple fields may already be null if the ripples stopped themselves.
        super.onDetachedFromWindow();
        reset();
        callBack = null;
        if (invalidateAnimator != null) {
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }
        if (calculateAnimator != null) {
            calculateAnimator.cancel();
            calculateAnimator.removeAllListeners();
            calculateAnimator.removeAllUpdateListeners();
        }
        if (calculateAnimator2 != null) {
            calculateAnimator2.cancel();
            calculateAnimator2.removeAllListeners();
            calculateAnimator2.removeAllUpdateListeners();
        }
    }
}
