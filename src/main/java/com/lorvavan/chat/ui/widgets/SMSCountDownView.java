/*
 * A frame layout that shows a reward-SMS countdown. Given a status with the seconds left, it shows
 * a hint, then ticks once a second on the main thread, shrinking a progress bar from both edges
 * and showing mm:ss until time runs out, when it switches to the timeout hint. Call setTargetJid
 * before setRewardSmsStatus, because every hint change logs an analytics event with the stored
 * jid. All timers share one composite disposable, which is cleared on each new status and on
 * detach.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ViewSmsCountDownBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.concurrent.TimeUnit;

public class SMSCountDownView extends FrameLayout {

    /**
     * Length of the whole reward window in seconds; expireTime counts the seconds left out of it.
     */
    private static final int MAX_TIME = 300;

    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    private ViewSmsCountDownBinding mBinding;
    private String mTargetJid;

    private int mScreenWidth;

    public SMSCountDownView(Context context) {
        this(context, null);
    }

    public SMSCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMSCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mScreenWidth = UIHelper.getScreenWidth(context);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_sms_count_down, this, true);

        // Starts hidden, and nothing in this class makes it visible, so the parent has to.
        setVisibility(GONE);
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    public void setRewardSmsStatus(VCProto.RewardSMSStatus rewardSMSStatus,
                                   HintStateListener listener) {
        int expireTime = rewardSMSStatus.expireTime;
        int rewardIncome = InfoCacheManager.getRewardIncome(rewardSMSStatus.level);

        // Drops any running countdown so two timers never write to the same views.
        mCompositeDisposable.clear();
        showHint(expireTime == 0, rewardSMSStatus.level == 1, rewardIncome, listener);

        // Zero seconds left means the window is over: the timeout hint is already shown and no
        // timer starts.
        if (expireTime == 0) {
            return;
        }

        // For example, expireTime 120 gives elapsedTime 180.
        int elapsedTime = MAX_TIME - expireTime;
        // Emits 0 to expireTime-1, the first value at once and the rest one second apart, then
        // completes.
        mCompositeDisposable.add(
                io.reactivex.Observable.intervalRange(0, expireTime, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // The bar shrinks symmetrically from both sides as time passes
                                int opaque = (int) ((elapsedTime + aLong + 1)
                                        * mScreenWidth / 2 / MAX_TIME) + 1;
                                // With screen width 1080, elapsed 180 and tick 0:
                                // (181*1080/2/300)+1 = 326 px on each side, leaving 428 px of bar
                                // in the middle.
                                mBinding.viewProgress.setPadding(opaque, 0, opaque, 0);

                                // Seconds still left after this tick: 300-180-0-1 = 119, shown as
                                // 01:59; the last tick gives 00:00.
                                int add = (int) (MAX_TIME - elapsedTime - aLong - 1);
                                String m = add / 60 + "";

                                // Pads minutes and seconds to two digits.
                                if (add / 60 < 10) {
                                    m = "0" + m;
                                }
                                String s = add % 60 + "";
                                if (add % 60 < 10) {
                                    s = "0" + s;
                                }
                                mBinding.tvCountDown.setText(getContext().getString(
                                        R.string.reward_sms_count_down,
                                        m + ":" + s));
                            }

                            @Override
                            public void onComplete() {
                                // Runs after the 00:00 tick and switches to the timeout state.
                                showHint(true, rewardSMSStatus.level == 1, rewardIncome, listener);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }
                        }));
    }

    /**
     * Tells the listener true while counting and false on timeout; for the analytics tag, timeout
     * takes precedence over firstRound.
     */
    private void showHint(boolean timeout, boolean firstRound, int coins,
                          HintStateListener hintStateListener) {
        if (hintStateListener != null) {
            hintStateListener.onHintStateChanged(!timeout);
        }

        String tag = "other_round_reply";
        if (timeout) {
            tag = "timeout";
        } else if (firstRound) {
            tag = "user_first_reply";
        }
        AnalyticsReporter.logSmsBottomStateShow(tag, mTargetJid);

        mBinding.tvCountDown.setVisibility(timeout ? GONE : VISIBLE);
        mBinding.viewProgress.setVisibility(timeout ? GONE : VISIBLE);
        mBinding.tvHint.setText(timeout
                ? getContext().getString(R.string.reward_sms_hint_timeout)
                : firstRound
                ? getContext().getString(R.string.reward_sms_hint_time_in_1, coins)
                : getContext().getString(R.string.reward_sms_hint_time_in_2, coins));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from updating views after the view leaves the window; clear keeps the
        // container usable if the view is attached again.
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public interface HintStateListener {
        void onHintStateChanged(boolean showHint);
    }
}
