/*
 * Runs one shared, app-wide countdown and tells registered listeners about it. resetPosition
 * cancels any running countdown and, for users who are not anchors, requests a reward. If the
 * response carries a positive countDown, a per-second ticker starts 3 seconds later and reports
 * the seconds left through onTime. When the ticker ends, or the reward is not granted, the manager
 * watches the remaining luck draw count instead. That count switches isCountingDown on or off and
 * can open the luck draw screen at most once per day. Listeners, position and timers live in the
 * singleton, and the handler runs everything on the main thread.
 */
package com.lorvavan.chat.module.billing;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.dialog.CountDownActivity;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.module.dialog.LuckDrawActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountDownManager {
    /**
     * Set from the reward response's interval each time a countdown is accepted.
     */
    int rewardInterval;
    /**
     * The per-second ticker; isTimerRunning treats a non-null, undisposed value as a running
     * countdown.
     */
    io.reactivex.disposables.Disposable countDownDisposable;
    /**
     * The in-flight reward request; disposeTimers disposes it so a late response cannot schedule a
     * countdown after a reset.
     */
    private io.reactivex.disposables.Disposable rewardDisposable;
    /**
     * Main-looper handler used for the 3000 ms countdown start delay and the 500 ms luck draw
     * dialog delay.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The countdown start that has been posted but has not run yet, kept so disposeTimers can
     * remove it from the handler.
     */
    private Runnable pendingCountDown;

    private static CountDownManager instance;

    private CountDownManager() {
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null) {
                    instance = new CountDownManager();
                }
            }
        }
        return instance;
    }
    /**
     * Null until getPosition or resetPosition fills it; notifyMove writes into it, so one of those
     * must run before any move is reported.
     */
    private Point position;
    /**
     * Written only by luckDrawCount: true while draws remain, false once the count is zero or
     * null.
     */
    public boolean isCountingDown;

    /**
     * Observes the remaining luck draw count
     */
    public Observer<Integer> luckDrawCount = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            if (count != null && count > 0) {
                isCountingDown = true;
                notifyStart(CountDownView.LUCK_DRAW_TYPE);
                // One-shot observer that removes itself on the first update status it gets; a null
                // or true status returns without showing anything.
                UpgradeIntentService.getUpdateStatus().observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        UpgradeIntentService.getUpdateStatus().removeObserver(this);
                        if (show == null || show) {
                            return;
                        }
                        // Throttles the dialog to once per day. A stored 0 counts as no record:
                        // the current time is saved and nothing is shown. For example, with T
                        // stored, a count at T+23h shows nothing and keeps T, while one at T+25h
                        // shows the dialog and stores T+25h.
                        final String KEY = "record_app_first_launch";
                        long firstLaunchTimeA = ConfigManager.getInstance().getLong(KEY);
                        boolean canShow = false;
                        if (firstLaunchTimeA == 0) {
                            ConfigManager.getInstance().putLong(KEY, System.currentTimeMillis());
                        } else {
                            long firstLaunchTimeB = System.currentTimeMillis();
                            if (firstLaunchTimeB - firstLaunchTimeA >= TimeUnit.DAYS.toMillis(1)) {
                                canShow = true;
                                ConfigManager.getInstance().putLong(KEY, firstLaunchTimeB);
                            }
                        }
                        if (canShow) {
                            // The dialog opens 500 ms after the check passes.
                            handler.postDelayed(()-> showHotDialog(), 500);
                        }
                    }

                    private void showHotDialog() {
                        LuckDrawActivity.start(
                                App.getInstance(),
                                "hot",
                                null);
                    }
                });

            } else {
                isCountingDown = false;
                notifyStop(true);
            }
        }
    };

    /**
     * Listeners in the order they were added; notifications go through them in that order and skip
     * null entries.
     */
    List<CountDownListener> listeners = new ArrayList<>();

    /**
     * onStartTime gets the display type, onTime the seconds left, onStopTime whether the stop came
     * from running out, and onMove the new x and y.
     */
    public interface CountDownListener {
        void onStartTime(int type);

        void onTime(int s);

        void onStopTime(boolean timeOut);

        void onMove(int x, int y);
    }

    /**
     * A listener that is already registered is not added again, so each listener is notified at
     * most once per event.
     */
    public final void addListener(CountDownListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(CountDownListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public final void notifyStart(int type) {
        for (CountDownListener listener : listeners
        ) {
            if (listener != null)
                listener.onStartTime(type);
        }
    }

    public final void notifyStop(boolean timeOut) {
        for (CountDownListener listener : listeners
        ) {
            if (listener != null)
                listener.onStopTime(timeOut);
        }
    }

    /**
     * Stores the dragged point as the shared position, so getPosition returns it afterwards. It
     * then passes the move to every other listener; the sender lss is skipped so it does not get
     * its own move back.
     */
    public final void notifyMove(CountDownListener lss, int x, int y) {
        position.x = x;
        position.y = y;
        for (CountDownListener listener : listeners
        ) {
            if (listener != null && listener != lss) {
                listener.onMove(x, y);
            }
        }
    }


    public final boolean isTimerRunning() {
        // True only while the ticker subscription exists and has not been disposed, that is,
        // between the delayed start and completion or a reset.
        return countDownDisposable != null && !countDownDisposable.isDisposed();
    }

    public final Point getPosition() {
        // The default position is computed only on first access; later calls return the stored
        // point, including any moves.
        if (position == null) {
            position = computeDefaultPosition();
        }
        return position;
    }

    /**
     * In RTL layouts x is 0; otherwise x is the screen width minus 80dp. For example, a 1080 px
     * wide screen at density 3 gives 1080 - 240 = 840. y is the screen height minus 204dp.
     */
    private static Point computeDefaultPosition() {
        int x = NetworkUtils.isRtl() ? 0 : UIHelper.getScreenWidth(App.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80.0F);
        int y = UIHelper.getScreenHeight() - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(204.0F);
        return new Point(x, y);
    }

    /**
     * Puts the position back to the default and stops any running countdown before the new reward
     * request, so only one countdown can be pending at a time. Anchor users get no request, and no
     * luck draw observation starts from here.
     */
    public final void resetPosition() {
        position = computeDefaultPosition();
        restartCountDown();
        if (!InfoCacheManager.isCurrentUserAnchor()) {
            RequestParams params = new RequestParams();
            params.put("rewardType", 2);

            rewardDisposable = RxSchedulers.subscribe(ApiProvider.requestReward(params), new io.reactivex.functions.Consumer<VCProto.RewardResponse>() {
                @Override
                public void accept(final VCProto.RewardResponse response) throws Exception {
                    // A countdown starts only when status is 1 and countDown is positive; any
                    // other response, including null, falls back to luck draw observation.
                    if (response != null && response.status == 1 && response.countDown > 0) {
                        rewardInterval = response.interval;
                        pendingCountDown = new Runnable() {
                            @Override
                            public void run() {
                                // intervalRange emits countDown values, 0 through countDown-1, the
                                // first one at once and then one per second. It ticks on the io
                                // scheduler and is delivered on the main thread.
                                countDownDisposable = io.reactivex.Observable.intervalRange(0L, response.countDown, 0L, 1L, TimeUnit.SECONDS)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                                            @Override
                                            public void onNext(Long aLong) {
                                                // Converts the tick index to seconds left. For
                                                // example, with countDown 5, ticks 0 to 4 give 4, 3,
                                                // 2, 1, 0.
                                                int s = (int) (response.countDown - aLong - 1);
                                                for (CountDownListener listener : listeners
                                                ) {
                                                    if (listener != null) {
                                                        listener.onTime(s);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                // When the countdown ends, the disposables are
                                                // cleared and listeners are stopped with timeOut
                                                // true before the luck draw count is observed.
                                                restartCountDown();
                                                observeLuckDraw();
                                            }
                                        });
                                // This runs before the first onTime arrives, because ticks are
                                // posted to the main thread, which this runnable is still using.
                                notifyStart(CountDownView.COUNT_DOWN_TYPE);
                            }
                        };
                        // The countdown starts 3 seconds after the reward response.
                        handler.postDelayed(pendingCountDown, 3000);
                    } else {
                        observeLuckDraw();
                    }
                }
            });
        }
    }

    public final void observeLuckDraw() {
        // The luck draw count is observed only when isSightEnabled is false.
        if (!InfoCacheManager.isSightEnabled()) {
            LuckyDrawManager.getInstance().remainingCount.observeForever(luckDrawCount);
        }
    }

    public final void showCountDown(Activity context) {
        // Nothing opens for a blocked user or when no countdown is running.
        if (InfoCacheManager.isBlocked() || !isTimerRunning()) {
            return;
        }

        DismissManager.getInstance().setState(257);
        CountDownActivity.start(context, true);
    }

    public final void restartCountDown() {
        // Stops everything first and then notifies listeners with timeOut true, even if nothing
        // was running.
        disposeTimers();
        notifyStop(true);
    }

    // ===========================================================
    // helper
    // ===========================================================
    private void disposeTimers() {
        // Removes the posted start first, so a scheduled countdown cannot begin after the reset.
        // Then it disposes the request and the ticker.
        if (pendingCountDown != null) {
            handler.removeCallbacks(pendingCountDown);
            pendingCountDown = null;
        }
        disposeQuietly(rewardDisposable);
        disposeQuietly(countDownDisposable);
    }

    /**
     * Null-safe, and does nothing when the disposable is already disposed.
     */
    private static void disposeQuietly(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
