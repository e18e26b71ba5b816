/*
 * Renders a slot-machine style reel: a ListView whose adapter repeats mCount snapshot bitmaps
 * almost endlessly and which onDraw scrolls one step per frame. init loads the snapshots, and
 * after the first layout the reel is sized. startScroll begins an accelerating phase from the
 * genAcc table and stopScroll marks the target. Once acceleration has reached its last frame,
 * calcDec builds a deceleration-plus-bounce table and pre-scrolls so the reel lands on the target.
 * During the roll, replaceBitmap re-blurs the bitmaps in the background with a strength equal to
 * the per-frame distance, and OnStopListener is called after the last frame.
 */
package com.lorvavan.chat.module.show.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvavan.chat.module.show.ShowImageCache;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.SafeImageView;
import com.lorvavan.chat.utility.RandomUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.Observable;

import java.util.Arrays;

public class FruitRoller extends ListView {

    /**
     * Frame counts passed to genAcc and genBounce.
     */
    private static final int ACC_FRAMES = 100;
    private static final int DEC_FRAMES = 100;
    private static final int BOUNCE_FRAMES = 10;

    private FruitAdapter mAdapter;

    private boolean mPaused;

    private int mItemHeight = ShowImageCache.itemHeight;
    /**
     * Both stay zero until the first global layout; mRoundHeight is the scroll distance of one
     * full cycle of all items, and mMaxHeight (half the view height) is the top per-frame
     * distance.
     */
    private int mRoundHeight;
    private int mMaxHeight;

    /**
     * Per-frame scroll distances; the last value of mAcc is repeated while cruising, and mDec
     * stays null until calcDec builds it.
     */
    private int[] mAcc;
    private int[] mDec;

    /**
     * Frame cursor into mAcc or mDec; -1 means idle, which makes onDraw do nothing and lets
     * getView show the resting item at full opacity.
     */
    private int mIndex = -1;
    /**
     * Running sum of every planned frame distance since startScroll, used by calcDec to align the
     * stop to a whole cycle.
     */
    private int mScrolled;

    private OnStopListener mRollerListener;

    private AnchorSlot[] mOrigin;
    /**
     * mData holds what the adapter shows, index-aligned with mOrigin; mTemp receives single-item
     * blurs from replaceOne.
     */
    private Bitmap[] mData;
    private Bitmap[] mTemp;
    private int mCount;
    private int mPosition;//当前停留的位置
    private int mSpeed;//当前的模糊程度
    private boolean mWillStop;//目标即将停止

    private AnchorSlot mFruit;//目标
    /**
     * -1 means the requested fruit is not in mOrigin, so calcDec picks a random slot and puts it
     * there.
     */
    private int target;//目标在去重的列表中的位置

    public FruitRoller(Context context) {
        this(context, null);
    }

    public FruitRoller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FruitRoller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaused = false;

        setWillNotDraw(false);
        // Stacking from the bottom starts the list at its last positions; because getCount is a
        // multiple of mCount, the last position maps to index mCount-1.
        setStackFromBottom(true);

        mAdapter = new FruitAdapter();
        setAdapter(mAdapter);
    }

    /**
     * 设置数据源
     */
    public void init(AnchorSlot[] origin, OnStopListener rollerListener, String tag) {
        this.tag = tag;
        mRollerListener = rollerListener;
        mCount = origin.length;
        // The resting index starts one above the last item, e.g. 3 for 5 items; it is the index
        // getView draws fully opaque while idle.
        mPosition = mCount - 1 - 1;

        mOrigin = origin;
        mData = new Bitmap[mCount];
        mTemp = new Bitmap[mCount];
        for (int i = 0; i < mCount; i++) {
            mData[i] = mOrigin[i].snapshot;
        }
        mAdapter.notifyDataSetChanged();

        // Sizing needs the real height, so it waits for layout; the listener removes itself after
        // one run.
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mMaxHeight = FruitRoller.this.getHeight() / 2;
            mRoundHeight = mItemHeight * mCount;
            // Centers three item heights in the view: with item height 200 and view height 800
            // this scrolls by (600-800)/2 = -100, without re-blurring.
            int mY = (mItemHeight * 3 - FruitRoller.this.getHeight()) / 2;
            scrollY(mY, false);
        }
    };

    /**
     * One animation frame per draw: each branch scrolls once and calls invalidate to schedule the
     * next draw, so the animation advances only while drawing continues, and pause stops it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mIndex < 0) {
            return;
        }
        if (mDec != null) {//减速阶段
            // The deceleration table includes the bounce, whose negative entries scroll backwards.
            scrollY(mDec[mIndex++], true);
            this.invalidate();

            //滑动完成停止并回调
            if (mIndex == mDec.length) {
                mIndex = -1;
                mWillStop = false;
                // Speed 0 bypasses the throttle in replaceBitmap, so a final blur pass at zero
                // strength always starts once the reel stops.
                replaceBitmap(0);
                if (mRollerListener != null) {
                    mRollerListener.onStop();
                }
            }
        } else {
            // Stopping waits until acceleration sits on its last, top-speed entry; the frame that
            // builds mDec does no table scroll of its own.
            if (mWillStop && mIndex == mAcc.length - 1) {//目标即将停止，计算需要减速次数，
                calcDec();
                this.invalidate();
            } else {
                scrollY(mAcc[mIndex], true);
                this.invalidate();
                mScrolled += mAcc[mIndex];

                // The cursor parks on the last entry, so the reel keeps moving at full speed until
                // stopScroll is called.
                if (mIndex < mAcc.length - 1) {
                    mIndex++;
                }
            }
        }
    }

    @Override
    public void invalidate() {
        // While paused no redraw is requested, which freezes the self-scheduling frame loop in
        // onDraw; resume restarts it.
        if (!mPaused)
            super.invalidate();
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        invalidate();
    }

    private void scrollY(int dy, boolean replace) {
        if (replace) {
            // Blur strength equals the absolute per-frame distance, so bounce frames blur like
            // forward frames of the same size.
            replaceBitmap(Math.abs(dy));
        }
        scrollListBy(-dy);
    }

    /**
     * 开始以增加速度向下运动
     */
    public void startScroll() {
        // Starts after a random delay under 300 ms. It relies on layout having set mMaxHeight;
        // with mMaxHeight 0 every acceleration entry is 0 and the reel does not move.
        postDelayed(() -> {
            mIndex = 0;
            mScrolled = 0;
            mAcc = genAcc(ACC_FRAMES, mMaxHeight);
            mDec = null;
            FruitRoller.this.invalidate();
        }, RandomUtils.randomIntBelow(300));
    }

    String tag;

    /**
     * 标记即将停止并确定目标位置
     */
    public void stopScroll(AnchorSlot fruit) {
        new StringBuilder("stopScroll ").append(fruit);
        this.mFruit = fruit;
        mWillStop = true;
        target = -1;
        if (fruit != null) {
            new StringBuilder("compare:").append(fruit.tag);
            for (int i = 0; i < mOrigin.length; i++) {
                new StringBuilder("        ").append(mOrigin[i].tag);
                if (TextUtils.equals(mOrigin[i].tag, fruit.tag)) {
                    target = i;//随机返回的目标即在当前列表中则把position赋为当前项
                    new StringBuilder("calcDec same ").append(target).append(" ").append(fruit.tag);
                    break;
                }
            }
        } else {
            // Without a fruit the reel stops on the item it last rested on.
            target = mPosition;
        }
    }

    /**
     * 计算减速列表，在bounce之前随机生成减速，bounce回弹为固定值
     */
    private void calcDec() {
        // Restarts the cursor at the head of the new mDec table.
        mIndex = 0;
        //目标不在列表中
        if (target == -1) {
            target = RandomUtils.randomIntBelow(mCount);
            if (mFruit != null && mFruit.snapshot != null) {
                // The slot is overwritten before the deceleration frames run, and its blurred
                // image arrives asynchronously.
                replaceOne(mFruit, target);
            }
        }

        int[] bounce = genBounce(BOUNCE_FRAMES, 20);
        // Deceleration lasts 100 to 149 frames, chosen at random, so each roll covers a different
        // distance.
        int[] dec = genDec(RandomUtils.randomIntBelow(50) + 100, mMaxHeight);

        mDec = new int[dec.length + bounce.length];

        int pos = 0;
        //累加减速和回弹的滚动距离
        for (int i : dec) {
            mDec[pos] = i;
            mScrolled += i;
            pos++;
        }
        for (int i : bounce) {
            mDec[pos] = i;
            mScrolled += i;
            pos++;
        }

        // Before the first layout mRoundHeight is 0, so alignment is skipped, which also avoids a
        // modulo by zero, and the reel stops wherever the tables end.
        if (mRoundHeight == 0) {
            return;
        }
        //对齐item，向下滚动到整圈,再按照target对齐
        int diff = mRoundHeight - (mScrolled % mRoundHeight)
                + (mCount + mPosition - target) * mItemHeight;
        new StringBuilder().append(mPosition).append("->").append(target)
                .append(" all:").append(diff + mScrolled);

        // The diff above makes the total scroll a whole number of cycles plus (mPosition - target)
        // items. With item 100, 5 items, round 500, mScrolled 12345, mPosition 3 and target 1,
        // diff is 155 + 700 = 855. That gives 13200 in total, 200 (two items) past a whole cycle.
        mPosition = target;

        // The extra distance is applied at once, in steps no larger than mMaxHeight and without
        // re-blurring, before the deceleration frames play; e.g. 855 with mMaxHeight 400 becomes
        // 400, 400, 55.
        while (diff > mMaxHeight) {
            scrollY(mMaxHeight, false);
            diff -= mMaxHeight;
        }
        scrollY(diff, false);
    }

    /**
     * Quadratic ramp i*i/10+1 capped at total: for 100 frames and total 500 the entries climb 1,
     * 11 (i=10), 491 (i=70). i=71 would give 505, so the loop stops and entries 71 to 99 keep the
     * filled value 500.
     */
    public static int[] genAcc(int frames, int total) {
        int[] acc = new int[frames];
        Arrays.fill(acc, total);

        for (int i = 0; i < frames; i++) {
            int a = i * i / 10 + 1;
            if (a > total) {
                break;
            }

            acc[i] = a;
        }
        return acc;
    }

    /**
     * Mirror of genAcc with a gentler curve o*o/50+1 counted from the end, so the last entry is 1
     * and earlier entries grow; for 100 frames the first entry is 9801/50+1 = 197. Entries whose
     * value would exceed total stay at total.
     */
    public static int[] genDec(int frames, int total) {
        int[] dec = new int[frames];
        Arrays.fill(dec, total);

        for (int i = frames - 1; i >= 0; i--) {
            int o = (frames - 1 - i);
            int a = o * o / 50 + 1;
            if (a > total) {
                break;
            }

            dec[i] = a;
        }
        return dec;
    }

    /**
     * Fills from the end with -1, -2, and so on, so for 10 frames and total 20 the table runs from
     * -10 up to -1 and sums to -55; entries keep -total only when frames exceed total.
     */
    public static int[] genBounce(int frames, int total) {
        int[] bounce = new int[frames];
        Arrays.fill(bounce, -total);

        int pos = 0;
        for (int i = frames - 1; i >= 0; i--) {
            pos++;
            if (pos > total) {
                break;
            }

            bounce[i] = -pos;
        }
        return bounce;
    }

    /**
     * isBluring blocks new nonzero-speed blur jobs while one runs; mBlurGen numbers each job so
     * late results from an older job are dropped.
     */
    private boolean isBluring;
    private int mBlurGen;

    /**
     * 同时模糊所有图片，等滑动结束把模糊的原图显示
     */
    private void replaceBitmap(int speed) {
        //正在模糊或速度变化小于30则不执行模糊
        if (speed != 0 && (isBluring || Math.abs(speed - mSpeed) < 30)) {
            return;
        }
        // Throttle example: from mSpeed 100, a speed of 120 is skipped (difference 20 < 30) while
        // 135 starts a job; speed 0 runs even during a job and wins because it takes a newer
        // generation.
        mSpeed = speed;
        // Every snapshot is blurred off the main thread into a fresh array. mData is swapped in only
        // when all are done and no newer job has started, and the flag is cleared on error too.
        final int gen = ++mBlurGen;
        final Bitmap[] temp = new Bitmap[mCount];
        isBluring = true;
        RxSchedulers.subscribe(Observable
                        .just("")
                        .map(s -> {
                            long start = System.currentTimeMillis();
                            for (int i = 0; i < temp.length; i++) {
                                temp[i] = ShowImageCache.blurBitmap(mOrigin[i].snapshot, speed, false);
                            }
                            new StringBuilder("time ").append(System.currentTimeMillis() - start);
                            return s;
                        })
                , s -> {
                    if (gen != mBlurGen) {
                        return;
                    }
                    System.arraycopy(temp, 0, mData, 0, temp.length);
                    mAdapter.notifyDataSetChanged();
                    isBluring = false;
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (gen == mBlurGen) {
                            isBluring = false;
                        }
                    }
                });
    }

    /**
     * 替换指定位置的数据并模糊该图片
     */
    private void replaceOne(AnchorSlot fruit, int index) {
        if (mOrigin == null) {
            return;
        }
        mOrigin[index] = fruit;
        // Captures the current generation without bumping it, so a full blur started afterwards
        // makes this single result be discarded.
        final int gen = mBlurGen;
        RxSchedulers.subscribe(Observable
                        .just("")
                        .map(s -> {
                            // Blurs at the strength recorded by the last full blur pass.
                            mTemp[index] = ShowImageCache.blurBitmap(mOrigin[index].snapshot, mSpeed, false);
                            return s;
                        }), s -> {
                    if (gen != mBlurGen) {
                        return;
                    }
                    mData[index] = mTemp[index];
                    mAdapter.notifyDataSetChanged();
                }
                , new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 把目标替换到当前停留的位置
     */
    public void replaceOne(AnchorSlot fruit) {
        if (fruit == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < mCount; i++) {
            if (TextUtils.equals(fruit.tag, mOrigin[i].tag)) {
                index = i;
                break;
            }
        }
        if (index == -1) {//目标在去重的列表中不存在则替换当前停留的项
            mOrigin[mPosition] = fruit;
        } else {//目标已在列表中则与当前停留的项交换位置
            mOrigin[index] = mOrigin[mPosition];
            mOrigin[mPosition] = fruit;
        }
        for (int i = 0; i < mCount; i++) {
            mData[i] = mOrigin[i].snapshot;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch so the user cannot drag the reel.
        return true;
    }

    final class ViewHolder {
        ImageView image;

        ViewHolder(ImageView image) {
            this.image = image;
        }
    }

    final class FruitAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mCount == 0) {
                return 0;
            }

            // Largest multiple of mCount not above Integer.MAX_VALUE, so position % mCount cycles
            // evenly; with 5 items this is 2147483647 - 2 = 2147483645.
            return Integer.MAX_VALUE - Integer.MAX_VALUE % mCount;
        }

        @Override
        public Object getItem(int position) {
            return mData[position % mCount];
        }

        @Override
        public long getItemId(int position) {
            if (mCount == 0) {
                return 0;
            }
            return position % mCount;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                // -1 is MATCH_PARENT; every row is exactly mItemHeight tall, which the cycle and
                // alignment arithmetic depend on.
                AbsListView.LayoutParams p = new AbsListView.LayoutParams(-1, mItemHeight);
                view = new SafeImageView(getContext());
                view.setLayoutParams(p);

                holder = new ViewHolder((ImageView) view);
                view.setPadding(0, DensityUtil.dp2px(3.0F), 0, DensityUtil.dp2px(3.0F));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.image.setImageBitmap((Bitmap) getItem(position));
            // Half transparent while rolling; once idle, every row whose index equals mPosition is
            // fully opaque, including each repeat of that index.
            holder.image.setAlpha((mIndex >= 0 || position % mCount != mPosition) ? 0.5f : 1.0f);
            return holder.image;
        }
    }

    public interface OnStopListener {
        void onStop();
    }
}
