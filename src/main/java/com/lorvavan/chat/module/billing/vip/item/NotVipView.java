/*
 * Runs an auto-advancing, endless three-page VIP promotion carousel with dot indicators. init
 * sizes the ViewPager from the screen width. It also installs VipPagerAdapter and a page listener
 * that moves the selected dot and pauses or resumes auto-advance around user drags. bindData acts
 * only after init has created the adapter: it jumps deep into the virtual page range, rebuilds the
 * dots and starts the timer. The runnable then steps one page every DELAY_TIME milliseconds and
 * re-posts itself. startTimer, stopTimer and onDetachedFromWindow share one Handler and one
 * runnable, so at most one step is pending.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.databinding.ViewNotVipBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;

public class NotVipView extends BaseView<ViewNotVipBinding, ChatMessageItem> {

    /**
     * Milliseconds between automatic page steps. It is read on each startTimer call, so a change
     * takes effect from the next post.
     */
    public long DELAY_TIME = 5000;
    /**
     * Created at construction, so it posts to the looper of the thread that built the view.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run moves one page forward and calls startTimer again. That keeps the loop going until
     * stopTimer removes the callback.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.viewPager != null) {
                int item = mDataBinding.viewPager.getCurrentItem();
                item++;
                int count = item % COUNT;
                if (count <= COUNT) {
                    mDataBinding.viewPager.setCurrentItem(item);
                    startTimer();
                }
            }
        }
    };


    /**
     * Number of distinct pages and indicator dots. Positions map to pages by position % COUNT.
     */
    private static final int COUNT = 3;
    /**
     * Height-to-width ratio applied to the pager's content width in init.
     */
    private static final float PIC_RATIO = 0.693f;
    private ArrayList<TextView> radioList;
    private VipPagerAdapter mPagerAdapter;

    public NotVipView(Context context) {
        super(context);
    }


    @Override
    public int getBindLayout() {
        return R.layout.view_not_vip;
    }

    @Override
    public void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = mDataBinding.viewPager.getLayoutParams();
        // Height is PIC_RATIO × (screen width − two dpToPx(20)) + two dpToPx(4). For example, on a
        // 1080-pixel screen where dpToPx(20) gives 60 and dpToPx(4) gives 12, the height is
        // (int)(0.693 × 960) + 24 = 665 + 24 = 689.
        layoutParams.height = (int) (PIC_RATIO * (dm.widthPixels - NetworkUtils.dpToPx(getContext(), 20) * 2)) + NetworkUtils.dpToPx(getContext(), 4) * 2;
        mDataBinding.viewPager.setLayoutParams(layoutParams);
        radioList = new ArrayList<>();

        UIHelper.setViewPagerScrollSmooth(mDataBinding.viewPager, 600);
        mPagerAdapter = new VipPagerAdapter();
        mDataBinding.viewPager.setAdapter(mPagerAdapter);

        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot i is selected when position % dot count equals i. For example, position
                // 1073741821 selects dot 1.
                if (radioList != null) {
                    for (int i = 0; i < radioList.size(); i++) {
                        if ((position) % radioList.size() == i) {
                            radioList.get(i).setBackgroundResource(R.drawable.vip_indicator_selected);
                        } else {
                            radioList.get(i).setBackgroundResource(R.drawable.vip_indicator_unselected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mHandler != null) {
                    // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so a user drag pauses
                    // auto-advance. State 2, SCROLL_STATE_SETTLING, restarts the full delay. Idle
                    // (0) changes nothing.
                    if (state == 1) {
                        stopTimer();

                    } else if (state == 2) {
                        startTimer();
                    }
                }
            }
        });
    }

    /**
     * Clears the list and the layout first, so repeated bindData calls don't stack extra dots. Dot
     * 0 starts selected to match the first page that setCurrentItem jumps to.
     */
    private void createRadioGroup() {
        radioList.clear();
        mDataBinding.indicatorLayout.removeAllViews();
        for (int i = 0; i < COUNT; i++) {
            TextView pointView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(NetworkUtils.dpToPx(getContext(), 6), NetworkUtils.dpToPx(getContext(), 6));

            pointView.setBackgroundResource(R.drawable.vip_indicator_unselected);
            if (i == 0) {
                pointView.setBackgroundResource(R.drawable.vip_indicator_selected);
            }

            layoutParams.setMargins(NetworkUtils.dpToPx(getContext(), 3), 0, NetworkUtils.dpToPx(getContext(), 3), 0);
            pointView.setLayoutParams(layoutParams);
            mDataBinding.indicatorLayout.addView(pointView);
            radioList.add(pointView);
        }
    }

    class VipPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each virtual position maps to one of the three layouts by position % 3.
            int count = position % COUNT;
            int layoutId = 0;
            switch (count) {
                case 0:
                    layoutId = R.layout.view_vip_identificatio;
                    break;

                case 1:
                    layoutId = R.layout.view_vip_video;
                    break;

                case 2:
                    layoutId = R.layout.view_vip_message;
                    break;
            }

            // Inflates without a parent, then adds the view to the container. The view itself is
            // returned as the page key, so isViewFromObject can compare by identity.
            View vipView = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
            container.addView(vipView);
            return vipView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE virtual pages make the carousel appear endless in both directions.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 1073741820 = 3 × 357913940, so position % COUNT is 0 and the first layout shows, with about
     * a billion pages on either side. Any exception is printed and ignored, so bindData still
     * builds the dots and starts the timer.
     */
    private void setCurrentItem() {
        try {
            // start near the middle of the endless pager, on the first page
            mDataBinding.viewPager.setCurrentItem(1073741820);
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void bindData(ChatMessageItem item) {
        // mPagerAdapter is set only in init, so a bind before init does nothing.
        if (mPagerAdapter != null) {
            setCurrentItem();
            createRadioGroup();
            startTimer();
        }

    }


    public void startTimer() {
        if (mHandler != null) {
            // Removing the callback first keeps only one step pending, so repeated starts don't
            // speed up the carousel.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, DELAY_TIME);
        }
    }

    public void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
