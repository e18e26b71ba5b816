/*
 * A draggable floating badge that shows a minute:second countdown driven by the CountDownManager
 * singleton, or a roulette image when the manager reports isCountingDown. The constructor inflates
 * the layout, registers the view as a listener and calls onStartTime once. From then on the
 * manager calls onTime, onMove, onStartTime and onStopTime on it. Dragging moves the view, clamps
 * it vertically and reports a side-snapped position to the manager, and a short, small gesture
 * counts as a click. Detaching only hides the view, and unregistering happens only through
 * removeRegister.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ViewCountdownBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.dialog.CountDownActivity;
import com.lorvavan.chat.module.dialog.LuckDrawActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class CountDownView extends FrameLayout implements CountDownManager.CountDownListener {

    private static final String TAG = "CountDownView";
    long mClickTime;
    float mInnerX;
    float mInnerY;
    float mRawX;
    float mRawY;
    private String mPageSource;
    /**
     * view什么时候需要显示
     * -1代表不需要作显示,0代表需要作显示，8代表需要作隐藏
     */
    private int mViewFlag = -1;
    private ViewCountdownBaseBinding mBinding;
    /**
     * Read once at construction and used as the top limit while dragging.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight(App.getContext());
    public static int COUNT_DOWN_TYPE = 0;
    public static int LUCK_DRAW_TYPE = 1;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_count_down, this, true);
        // Opens CountDownActivity unless the user is blocked. The cast means the view must be
        // created with an Activity context. replaceLuckView replaces this listener.
        setOnClickListener(v -> {
            if (!InfoCacheManager.isBlocked()) {
                CountDownActivity.start((Activity) context, false);
                ((Activity) context).overridePendingTransition(0, 0);
                AnalyticsReporter.logEvent("event_limited_time_offer_button_click");
            }
        });
        CountDownManager.getInstance().addListener(this);
        // isCountingDown selects the roulette variant, and anything else keeps the countdown
        // layout.
        if (CountDownManager.getInstance().isCountingDown) {
            onStartTime(LUCK_DRAW_TYPE);
        } else {
            onStartTime(COUNT_DOWN_TYPE);
        }
    }

    public void setPageSource(String pageSource) {
        mPageSource = pageSource;
    }


    @Override
    protected void onDetachedFromWindow() {
        // Passes false, so the view only hides and mViewFlag is not set to the deferred-hide value
        // 8.
        onStopTime(false);
        super.onDetachedFromWindow();
    }

    private void setTime(int time) {
        // For example, 125 seconds gives minute 2 and second 5, which are shown as "02" and "05".
        // Minutes of 100 or more show three digits.
        int minute = time / 60;//计算分钟
        int second = time % 60;//计算秒
        String strMinute = (minute < 10 ? "0" : "") + minute;
        String strSecond = (second < 10 ? "0" : "") + second;

        // The minute text is rewritten only when it differs, while the seconds are set on every
        // tick.
        if (!TextUtils.equals(mBinding.minute.getText(), strMinute)) {
            mBinding.minute.setText(strMinute);
        }
        mBinding.second.setText(strSecond);
    }

    /**
     * Applies a visibility change that was deferred while the timer ran: flag 0 shows the view and
     * flag 8 hides it. The flag is then reset to -1 and the saved position is re-applied. It does
     * nothing while the timer is still running or when the flag is -1.
     */
    public void checkNeedShow() {
        if (mViewFlag == -1) return;
        if (!CountDownManager.getInstance().isTimerRunning()) {
            if (mViewFlag == 0) {
                setVisibility(VISIBLE);
            }
            if (mViewFlag == 8) {
                setVisibility(GONE);
            }
            mViewFlag = -1;
            checkPosition();
        }
    }

    @Override
    public void onStartTime(int type) {
        new StringBuilder().append(getContext()).append(" start ").append(CountDownManager.getInstance().isTimerRunning());
        // The method acts only when the manager's timer is running or isCountingDown is set. If
        // the window is currently GONE, it records flag 0 so that checkNeedShow shows the view
        // later.
        if (CountDownManager.getInstance().isTimerRunning() || CountDownManager.getInstance().isCountingDown) {
            if (getWindowVisibility() == View.GONE) {
                mViewFlag = 0;
            }
            if (type == LUCK_DRAW_TYPE) replaceLuckView();
            setVisibility(VISIBLE);
            checkPosition();
        }
    }

    private void checkPosition() {
        // The position is applied in a posted runnable, so it runs on the UI thread after pending
        // layout. A null position from the manager leaves the view where it is.
        post(new Runnable() {
            @Override
            public void run() {
                Point point = CountDownManager.getInstance().getPosition();
                if (point != null) {
                    setX(point.x);
                    setY(point.y);
                }
            }
        });
    }

    /**
     * Swaps the countdown layout for an 80x85dp roulette image and replaces the click action,
     * which now opens LuckDrawActivity with "click" and mPageSource. mPageSource is null unless
     * setPageSource was called first.
     */
    private void replaceLuckView() {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_roulette);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(NetworkUtils.dpToPx(80), NetworkUtils.dpToPx(85)));
        addView(imageView);
        setOnClickListener(v -> {
            LuckDrawActivity.start(getContext(), "click", mPageSource);
        });
    }

    @Override
    public void onStopTime(boolean isShutDown) {
        setVisibility(GONE);
        // A shutdown records flag 8, so a later checkNeedShow keeps the view GONE.
        if (isShutDown) {
            mViewFlag = 8;
        }
        new StringBuilder("onStopTime Thread: ").append(Thread.currentThread());
    }

    public void removeRegister() {
        CountDownManager.getInstance().removeListener(this);
    }

    @Override
    public void onTime(int second) {
        setTime(second);
    }

    @Override
    public void onMove(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInnerX = event.getX();
                mInnerY = event.getY();

                mClickTime = System.currentTimeMillis();
                mRawX = event.getRawX();
                mRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                // Subtracting the touch offset recorded on down keeps the finger on the same spot
                // of the badge while it moves.
                int x = (int) (event.getRawX() - mInnerX);
                int y = (int) (event.getRawY() - mInnerY);

                // y is clamped between the status bar height and the screen height minus the view
                // height. For example, a 72px status bar, a 2000px screen and a 200px view limit y
                // to the range 72..1800.
                int bottomHeight = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight();
                if (y < statusBarHeight) {
                    y = statusBarHeight;
                } else if (y > bottomHeight) {
                    y = bottomHeight;
                }

                setX(x);
                setY(y);

                // The manager receives the side-snapped x but the clamped raw y, so other
                // listeners get the position where this view comes to rest.
                CountDownManager.getInstance().notifyMove(this, (int) getAutoX(x), y);
                break;

            case MotionEvent.ACTION_UP:
                // A gesture counts as a click only if it lasts under 500ms and moves less than
                // 50px on each axis. Because this method returns true for every event, this
                // performClick call is the only source of clicks.
                if (System.currentTimeMillis() - mClickTime < 500 && Math.abs(event.getRawX() - mRawX) < 50 && Math.abs(event.getRawY() - mRawY) < 50) {
                    performClick();
                }
                setX(getAutoX(getX()));
                break;
        }
        return true;
    }


    private float getAutoX(float goalX) {
        // Snaps to the left edge (0) or the right edge (screen width minus view width), depending
        // on which side of the screen center the view's center lies. With a 1080px screen and a
        // 200px view the threshold is 440, so x = 300 snaps to 0 and x = 500 snaps to 880.
        if (goalX < (UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2)) {
            return 0;
        } else {
            return UIHelper.getScreenWidth(getContext()) - getWidth();
        }
    }

}
