/*
 * Draws avatar bitmaps that drift leftward across the view while each one pulses in size and
 * alpha. onSizeChanged seeds six heads, and startAnimator runs an endless ValueAnimator whose
 * every update calls updateHead under the headList lock and invalidates. A HandlerThread created
 * on attach fills the resource list (LOAD_BITMAP_INFO), then repeatedly decodes a random avatar
 * just off the right edge (ADD_NEW_HEAD), rejects duplicates and overlaps, and posts accepted
 * items to the main handler (UI_ADD_HEAD), which appends them to headList. headList is shared
 * between threads and guarded by synchronizing on itself, and isStop lets the worker end its
 * chain. Detaching cancels the animator and quits the thread, and resumeOnAttach restarts it on
 * the next attach.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MatchHeadView extends View implements Handler.Callback {
    /**
     * 头像宽度
     */
    private int headSize;
    /**
     * view 宽度和高度
     */
    private int width, height;
    /**
     * 存放头像位置的数据列表
     */
    private List<HeadItem> headList;
    /**
     * 头像资源的列表
     */
    private List<Integer> bitmapResourceList;
    /**
     * 应用到头像的位图的画笔
     */
    private Paint headPaint;
    /**
     * 属性动画
     */
    private ValueAnimator headAnimator;
    /**
     * 异步handler
     */
    private Handler asyHandler;
    /**
     * Ui handler
     */
    private Handler uiHandler;
    /**
     * Created in onAttachedToWindow and quit in onDetachedFromWindow; asyHandler runs on its
     * looper.
     */
    private HandlerThread handlerThread;

    /**
     * ADD_NEW_HEAD and LOAD_BITMAP_INFO are handled on the worker thread; UI_ADD_HEAD is handled
     * on the main thread.
     */
    private static final int ADD_NEW_HEAD = 10001;
    private static final int LOAD_BITMAP_INFO = 10002;
    private static final int UI_ADD_HEAD = 10011;
    /**
     * Set by stopAnimator and cleared by startAnimator; the worker checks it before building each
     * new head, so a stop ends the spawn chain.
     */
    private AtomicBoolean isStop;
    /**
     * Set on detach only if the animator was running; stopAnimator clears it so an explicit stop
     * is not undone by reattaching.
     */
    private boolean resumeOnAttach;

    public MatchHeadView(Context context) {
        super(context);
        init();

    }

    public MatchHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public MatchHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        isStop = new AtomicBoolean(false);
        uiHandler = new Handler(Looper.getMainLooper(), mainCallback);
        headList = new ArrayList<>();
        bitmapResourceList = new ArrayList<>();
        // Head side of 84 dp converted to pixels; it also sets the pulse bounds and the overlap
        // distance.
        headSize = NetworkUtils.dpToPx(84);
        headPaint = new Paint();
        headPaint.setAlpha(255);
        headPaint.setAntiAlias(true);
        headPaint.setColor(Color.WHITE);
        headPaint.setStrokeWidth(5.0f);
        headPaint.setStyle(Paint.Style.STROKE);
    }

    private RectF createRect(int centerX, int centerY) {
        // Square of side headSize centred on the point. With headSize 252 and centre (300,300),
        // the square spans 174..426 on both axes.
        int distanceToHead = headSize / 2;
        return new RectF(
                centerX - distanceToHead, centerY - distanceToHead,
                centerX + distanceToHead, centerY + distanceToHead);
    }

    /**
     * 设置好view的大小后，创建六个头像坐标
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Locked because the animator tick and the worker's snapshot also use headList. Each size
        // change reseeds six fixed heads and discards any drifting ones.
        synchronized (headList) {
            headList.clear();
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head1), createRect(headSize - 5, headSize)));
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head12), createRect(width - headSize, headSize)));
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head23), createRect(width, height / 3)));
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head6), createRect(width / 2, height - headSize)));
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head29), createRect(width - headSize, height * 3 / 4)));
            headList.add(new HeadItem(BitmapFactory.decodeResource(getResources(),
                    R.drawable.avatar_head35), createRect(headSize * 2, headSize)));
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (HeadItem headItem : headList) {
            headPaint.setAlpha(headItem.alpha);
            // The whole bitmap (srcRect) is scaled into the current destRect, so the pulse is just
            // that rectangle shrinking and growing.
            canvas.drawBitmap(headItem.bitmap, headItem.srcRect, headItem.destRect, headPaint);
        }
        canvas.restore();
    }

    /**
     * 头像动画是否正在执行
     */
    public boolean isRunning() {
        return headAnimator != null && headAnimator.isRunning();
    }

    /**
     * 停止
     */
    public void stopAnimator() {
        // isStop is set first so the worker stops rescheduling, and resumeOnAttach is cleared so a
        // later attach does not restart.
        isStop.set(true);
        resumeOnAttach = false;
        if (headAnimator != null && headAnimator.isRunning()) {
            headAnimator.cancel();
        }
        if (asyHandler != null) {
            asyHandler.removeMessages(ADD_NEW_HEAD);
            asyHandler.removeMessages(LOAD_BITMAP_INFO);
            // Clears every queued worker message; removing UI_ADD_HEAD also drops a head built but
            // not yet added.
            asyHandler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeMessages(UI_ADD_HEAD);
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 开始动画
     */
    public void startAnimator() {
        isStop.set(false);
        // asyHandler exists only while attached, so head spawning starts only when this runs after
        // attachment or through onAttachedToWindow. Loading is queued only when no worker message
        // is pending.
        if (asyHandler != null && !asyHandler.hasMessages(LOAD_BITMAP_INFO) && !asyHandler.hasMessages(ADD_NEW_HEAD)) {
            //加载图片资源
            asyHandler.sendMessageDelayed(asyHandler.obtainMessage(LOAD_BITMAP_INFO), 1000);
        }
        // A running animator is kept, so repeated calls do not stack ticks.
        if (headAnimator != null && headAnimator.isRunning()) return;
        // The animated value is never read; the animator serves as an endless per-frame tick, and
        // the duration only sets when it restarts.
        headAnimator = ValueAnimator.ofFloat(0, 1);
        headAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                synchronized (headList) {
                    updateHead();
                }
                postInvalidate();
            }
        });
        headAnimator.setRepeatCount(ValueAnimator.INFINITE);
        headAnimator.setRepeatMode(ValueAnimator.RESTART);
        headAnimator.setDuration(5000);
        headAnimator.start();
    }

    /**
     * 更新headlist位置信息和透明度
     */
    private void updateHead() {
        // Each tick: alpha moves by alphaStep only while it is within 20..255, so once it falls
        // below 20 it stays there. Values above 255 are clamped.
        Iterator<HeadItem> iterator = headList.iterator();
        while (iterator.hasNext()) {
            HeadItem headImg = iterator.next();
            if (headImg.alpha <= 255 && headImg.alpha >= 20) {
                headImg.alpha += headImg.alphaStep;
            }
            if (headImg.alpha >= 255) {
                headImg.alpha = 255;
            }
            // A positive insetStep shrinks each side and a negative one grows it, so width changes
            // by twice the step per tick (0.6 px for spawned heads, 0.2 for seeded ones).
            headImg.destRect.inset(headImg.insetStep, headImg.insetStep);
            // Removed through the iterator once fully past the left edge; otherwise moved 1 px
            // left per tick.
            if (headImg.destRect.right <= 0) {
                headImg.bitmap = null;
                iterator.remove();
            } else {
                headImg.destRect.offset(-1.0f, 0);
            }

            // At full size or more the head starts shrinking and fading; at three quarters or less
            // it starts growing and brightening. Between them it keeps its direction. With
            // headSize 252 the bounds are 252 and 189.
            if (headImg.destRect.width() >= headSize) {
                headImg.insetStep = Math.abs(headImg.insetStep);
                headImg.alphaStep = -Math.abs(headImg.alphaStep);

            } else if (headImg.destRect.width() <= (headSize * 3 / 4)) {
                headImg.insetStep = -Math.abs(headImg.insetStep);
                headImg.alphaStep = Math.abs(headImg.alphaStep);
            }


        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == ADD_NEW_HEAD) {
            // Returning without rescheduling ends the ADD_NEW_HEAD chain.
            if (isStop.get()) return true;
            List<HeadItem> readyList;
            synchronized (headList) {
                // Snapshot taken under the lock so the comparison loop works on a fixed list.
                readyList = new ArrayList<>(headList);
            }
            HeadItem headItem = new HeadItem();
            // Needs a non-empty bitmapResourceList; LOAD_BITMAP_INFO fills it before sending the
            // first ADD_NEW_HEAD.
            headItem.resId = bitmapResourceList.get((int) (Math.random() * bitmapResourceList.size()));
            headItem.bitmap = BitmapFactory.decodeResource(getResources(), headItem.resId);
            int distanceToHead = headSize / 2;
            // The centre sits half a head to one and a half heads beyond the right edge, so the
            // new head starts fully off-screen. With width 1080 and headSize 252, centerX is
            // 1206..1457. centerY runs from half a head to height minus headSize.
            int centerX = (int) (Math.random() * headSize + width + distanceToHead);
            int centerY = (int) (Math.random() * (height - headSize * 3 / 2) + distanceToHead);
            headItem.destRect = new RectF(
                    centerX - distanceToHead, centerY - distanceToHead,
                    centerX + distanceToHead, centerY + distanceToHead);
            // readyAdd set to true means the candidate is rejected.
            boolean readyAdd = false;
            //重复头像和是否重叠判断
            synchronized (headList) {
                for (HeadItem headItemReadyCompare : readyList) {
                    // Rejected if any current head uses the same resource, or if it lies within
                    // the overlap distance of a head still partly beyond the right edge.
                    if (hasRepeatHead(headItemReadyCompare.resId, headItem.resId) ||
                            (headItemReadyCompare.destRect.right > width && hasOverlap(headItemReadyCompare.destRect, headItem.destRect))) {
                        readyAdd = true;//重叠
                        break;
                    }
                }
            }
            // Also skipped while an earlier UI_ADD_HEAD is still queued, so at most one handoff
            // waits at a time.
            if (!readyAdd && !uiHandler.hasMessages(UI_ADD_HEAD)) {
                //缩放
                int distance = (int) (Math.random() * (headSize) / 6);
                headItem.destRect.inset(distance, distance);
                //透明度
                headItem.alpha = (int) (Math.random() * 150 + 100);
                headItem.srcRect = new Rect(0, 0, headItem.bitmap.getWidth(), headItem.bitmap.getHeight());
                // The item is handed to the main thread, and the worker does not touch it after
                // this.
                uiHandler.sendMessage(uiHandler.obtainMessage(UI_ADD_HEAD, headItem));
                // Read into a local because onDetachedFromWindow can null the field from the main
                // thread. A successful spawn waits 800 ms before the next one; a rejection retries
                // at once with a new random avatar.
                Handler handler = asyHandler;
                if (handler != null) {
                    handler.sendMessageDelayed(handler.obtainMessage(ADD_NEW_HEAD), 800);
                }
            } else {
                Handler handler = asyHandler;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(ADD_NEW_HEAD));
                }

            }

            return true;
        } else if (msg.what == LOAD_BITMAP_INFO) {
            // Refilled with 36 resource ids on each load, then the first spawn follows 100 ms
            // later.
            bitmapResourceList.clear();
            bitmapResourceList.add(R.drawable.avatar_head1);
            bitmapResourceList.add(R.drawable.avatar_head2);
            bitmapResourceList.add(R.drawable.avatar_head3);
            bitmapResourceList.add(R.drawable.avatar_head4);
            bitmapResourceList.add(R.drawable.avatar_head5);
            bitmapResourceList.add(R.drawable.avatar_head6);
            bitmapResourceList.add(R.drawable.avatar_head7);
            bitmapResourceList.add(R.drawable.avatar_head8);
            bitmapResourceList.add(R.drawable.avatar_head9);
            bitmapResourceList.add(R.drawable.avatar_head10);
            bitmapResourceList.add(R.drawable.avatar_head11);
            bitmapResourceList.add(R.drawable.avatar_head12);
            bitmapResourceList.add(R.drawable.avatar_head13);
            bitmapResourceList.add(R.drawable.avatar_head14);
            bitmapResourceList.add(R.drawable.avatar_head15);
            bitmapResourceList.add(R.drawable.avatar_head16);
            bitmapResourceList.add(R.drawable.avatar_head17);
            bitmapResourceList.add(R.drawable.avatar_head18);
            bitmapResourceList.add(R.drawable.avatar_head19);
            bitmapResourceList.add(R.drawable.avatar_head20);
            bitmapResourceList.add(R.drawable.avatar_head21);
            bitmapResourceList.add(R.drawable.avatar_head22);
            bitmapResourceList.add(R.drawable.avatar_head23);
            bitmapResourceList.add(R.drawable.avatar_head24);
            bitmapResourceList.add(R.drawable.avatar_head25);
            bitmapResourceList.add(R.drawable.avatar_head26);
            bitmapResourceList.add(R.drawable.avatar_head27);
            bitmapResourceList.add(R.drawable.avatar_head28);
            bitmapResourceList.add(R.drawable.avatar_head29);
            bitmapResourceList.add(R.drawable.avatar_head30);
            bitmapResourceList.add(R.drawable.avatar_head31);
            bitmapResourceList.add(R.drawable.avatar_head32);
            bitmapResourceList.add(R.drawable.avatar_head33);
            bitmapResourceList.add(R.drawable.avatar_head34);
            bitmapResourceList.add(R.drawable.avatar_head35);
            bitmapResourceList.add(R.drawable.avatar_head36);
            Handler handler = asyHandler;
            if (handler != null) {
                handler.sendMessageDelayed(handler.obtainMessage(ADD_NEW_HEAD), 100);
            }
        }
        return true;
    }

    private boolean hasOverlap(RectF comparedObject, RectF readyItem) {
        // Compares only the centres of the two rectangles.
        return hasOverlap(readyItem.centerX(), readyItem.centerY(), comparedObject.centerX(), comparedObject.centerY());
    }

    private boolean hasOverlap(float centerXX1, float centerYY1, float centerXX2, float centerYY2) {
        float compareX = Math.abs(centerXX1 - centerXX2);
        float compareY = Math.abs(centerYY1 - centerYY2);
        double distance = Math.sqrt(Math.pow(compareX, 2) + Math.pow(compareY, 2));
        // Overlap means centres within headSize + 10. With headSize 252 the limit is 262; centres
        // 200 px apart horizontally and 150 px vertically are 250 apart, which counts as overlap.
        return distance <= (headSize + 10);
    }

    /**
     * 头像的位图、位置和透明度
     */
    final class HeadItem {
        Bitmap bitmap;
        /**
         * Inset per side per tick; updateHead flips its sign at the pulse bounds.
         */
        float insetStep = 0.1f;
        RectF destRect;
        int alpha;
        /**
         * Alpha change per tick, kept at ±1 by updateHead.
         */
        int alphaStep = 1;
        Rect srcRect;
        /**
         * Used for duplicate checks; seeded heads keep 0.
         */
        int resId;

        /**
         * Seeded heads: full-size rect, alpha 120..219, and the slower 0.1 inset step.
         */
        public HeadItem(Bitmap bitmap, RectF destRect) {
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            this.bitmap = bitmap;
            this.destRect = destRect;
            alpha = (int) (Math.random() * 100 + 120);

        }

        /**
         * Spawned heads pulse three times faster; handleMessage sets their bitmap, rect, alpha and
         * srcRect.
         */
        public HeadItem() {
            insetStep = 0.3f;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh worker thread is started on each attach, because detaching quits the previous
        // one.
        handlerThread = new HandlerThread("locationCalculation");
        handlerThread.start();
        asyHandler = new Handler(handlerThread.getLooper(), this);
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // resumeOnAttach is set only when the animator was actually running, so a stopped view
        // stays stopped after reattaching.
        if (headAnimator != null && headAnimator.isRunning()) {
            resumeOnAttach = true;
            headAnimator.cancel();
        }
        if (asyHandler != null) {
            // The queue is cleared before the field is nulled, so worker code reading its local
            // copy finds no further messages to run.
            asyHandler.removeCallbacksAndMessages(null);
            asyHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    private boolean hasRepeatHead(int nextIconResource, int compareIndex) {
        // Two heads repeat only when their resource ids are equal.
        return nextIconResource == compareIndex;
    }

    private Handler.Callback mainCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Runs on the main thread and locks because the worker snapshots headList from its own
            // thread.
            if (message.what == UI_ADD_HEAD && message.obj instanceof HeadItem) {
                HeadItem headItem = (HeadItem) message.obj;
                synchronized (headList) {
                    headList.add(headItem);
                }
            }
            return true;
        }
    };
}
