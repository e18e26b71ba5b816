package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Low-balance countdown of the video chat: once started it shows the seconds left and tells its
 * listener when they run out, which ends the call. cancel stops it and hides it.
 */
public class CountDownView extends AppCompatTextView {

    public interface CountDownListener {
        void onCountDownStart(long coins);

        void onCountDownFinished();
    }

    private CountDownListener countDownListener;
    private CountDownTimer timer;
    private long coins;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    /**
     * Starts the countdown over the time the balance still pays for, in milliseconds (what
     * MinuteChargePresenter passes); a running countdown is restarted.
     */
    public void start(long coins) {
        this.coins = coins;
        cancel();
        setVisibility(VISIBLE);
        timer = new CountDownTimer(coins, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
            }

            @Override
            public void onFinish() {
                timer = null;
                setVisibility(GONE);
                if (countDownListener != null) {
                    countDownListener.onCountDownFinished();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisibility(GONE);
    }

    public long getCoins() {
        return coins;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
