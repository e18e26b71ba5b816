/*
 * Drives a three-reel slot view that picks show anchors. Each FruitRoller is filled with images
 * from ShowImageCache, and startRoll spins all the reels and asks for three anchors. Whichever
 * comes first of the reply, a failure or a 10 second timeout stops the reels on the picked slots,
 * and mRequestSet makes sure only that first result counts. When all three reels report stopped,
 * the listener gets onRollFinished. setListener must be called before a roll finishes, since the
 * listener is called without a null check.
 */
package com.lorvavan.chat.module.show.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.ShowImageCache;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FruitMachine extends LinearLayout {
    private static final int ROLLER_COUNT = 3;
    private static final int ROLLER_TIMEOUT = 10 * 1000;
    private FruitRoller[] mRollers;
    private FruitMachineListener listener;
    private int mStopCount;
    /**
     * Holds the callbacks of requests still being awaited; init replaces this set, so replies and
     * timeouts from before a reset are ignored.
     */
    private HashSet<Object> mRequestSet;
    private boolean isRolling = false;
    /**
     * Set from the picked slots before the reels are told to stop, and read when the third reel
     * stops.
     */
    private boolean isValid = false;

    public FruitMachine(Context context) {
        this(context, null);
    }

    public FruitMachine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FruitMachine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        init();
    }

    private void init() {
        isRolling = false;
        mRequestSet = new HashSet<>();
        mRollers = new FruitRoller[ROLLER_COUNT];
        ShowImageCache.cancelRequests();
        removeAllViews();
        if (getContext() != null) {
            addRollers(getContext());
            initRollers(getContext());
        }
    }

    public boolean isRolling() {
        return isRolling;
    }

    private void initRollers(Context context) {
        ShowImageCache.getShowImages(context, new ApiCallback<AnchorSlot[][]>() {
            @Override
            public void onSuccess(AnchorSlot[][] showImages) {
                for (int i = 0; i < ROLLER_COUNT; i++) {
                    // Each reel gets the image row with its own index, so showImages needs at
                    // least three rows.
                    mRollers[i].init(showImages[i], () -> onRollerStopped(), "roller" + i);
                }
            }

            @Override
            public void onFail(String message) {

            }

            private void onRollerStopped() {
                // startRoll resets this to 0, so the first two stops do nothing and only the third
                // clears isRolling and notifies the listener.
                mStopCount++;
                if (mStopCount == ROLLER_COUNT) {
                    isRolling = false;
                    listener.onRollFinished();
                    if (!isValid) {
                        Toast.makeText(App.getInstance(), R.string.show_no_user_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void addRollers(Context context) {
        // Zero width with weight 1 splits the width equally among the three reels, each with 1dp
        // margins on both sides.
        LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        lp.setMarginStart(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F));
        lp.setMarginEnd(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F));

        for (int i = 0; i < ROLLER_COUNT; i++) {
            FruitRoller roller = new FruitRoller(context);
            addView(roller, lp);
            mRollers[i] = roller;
        }
    }

    public void startRoll() {
        isRolling = true;
        isValid = false;
        mStopCount = 0;
        for (int i = 0; i < ROLLER_COUNT; i++) {
            mRollers[i].startScroll();
        }
        pickAll();
    }

    private void pickAll() {
        ApiCallback pickCallback = new ApiCallback<AnchorSlot[]>() {
            @Override
            public void onSuccess(AnchorSlot[] anchors) {
                // 去除没有封面的主播后打乱顺序
                if (checkRequest(this)) {
                    removeNoImage(anchors);
                    AnchorSlot[] result = shuffle(anchors);
                    pickAllFinish(result);
                }
            }

            @Override
            public void onFail(String message) {
                // A failure stops the rollers on empty slots, as the timeout would.
                if (checkRequest(this)) {
                    pickAllFinish(new AnchorSlot[3]);
                }
            }
        };
        mRequestSet.add(pickCallback);
        ShowImageCache.fetchShows(FruitMachine.this.getContext(), 3, pickCallback, "click");

        // The reply or this timeout, whichever comes first, wins. A reply at 4s removes the
        // callback, so the timeout at 10s finds nothing; a reply at 12s finds the callback already
        // taken by the timeout.
        postDelayed(() -> {
            // 10秒都没有结果，算超时
            if (checkRequest(pickCallback)) {
                pickAllFinish(new AnchorSlot[3]);
            }
        }, ROLLER_TIMEOUT);
    }

    private boolean checkRequest(Object request) {
        if ((request != null) && mRequestSet.contains(request)) {
            this.mRequestSet.remove(request);
            return true;
        }
        return false;
    }

    private void removeNoImage(AnchorSlot[] anchors) {
        for (int i = 0; i < anchors.length; i++) {
            // Entries are nulled in place, so positions and length stay the same: [a, b without
            // snapshot, c] becomes [a, null, c].
            if ((anchors[i] != null) && (anchors[i].snapshot == null)) {
                anchors[i] = null;
            }
        }
    }

    private void pickAllFinish(AnchorSlot[] anchors) {
        isValid = checkValid(anchors);
        // Reads indexes 0 to 2, one per reel; the all-null arrays from failure and timeout make
        // checkValid false, so the no-user toast follows.
        listener.onPicked(anchors);
        for (int i = 0; i < ROLLER_COUNT; i++) {
            mRollers[i].stopScroll(anchors[i]);
        }
    }

    public void pickOne(final int index, String reason) {
        ApiCallback pickCallback = new ApiCallback<AnchorSlot[]>() {
            @Override
            public void onSuccess(AnchorSlot[] anchors) {
                if (checkRequest(this)) {
                    removeNoImage(anchors);
                    if (index != 0) {
                        // The single new anchor arrives at index 0; for index 2, [x, null, null]
                        // becomes [null, null, x].
                        anchors[index] = anchors[0];    // 新取到的放到被替换的位置
                        anchors[0] = null;
                    }
                    mRollers[index].replaceOne(anchors[index]);
                    listener.onPickedOne(anchors, index);
                }
            }

            @Override
            public void onFail(String message) {
                if (checkRequest(this)) {
                    // No reel changes on failure, and unlike startRoll this request has no
                    // timeout.
                    listener.onPickedOne(new AnchorSlot[ROLLER_COUNT], index);
                }
            }
        };
        mRequestSet.add(pickCallback);
        ShowImageCache.fetchShows(getContext(), 1, pickCallback, reason);
    }

    private AnchorSlot[] shuffle(AnchorSlot[] anchors) {
        List<AnchorSlot> slot_shuffle = Arrays.asList(anchors);
        // Arrays.asList is backed by the array, so the shuffle permutes the anchors in place,
        // nulls included, before toArray copies them out.
        Collections.shuffle(slot_shuffle);
        return slot_shuffle.toArray(new AnchorSlot[anchors.length]);
    }

    public void setListener(FruitMachineListener listener) {
        this.listener = listener;
    }

    public interface FruitMachineListener {
        /** 选出3个主播后回调 */
        void onPicked(AnchorSlot[] anchors);

        /** 单独再选一个新的主播后回调 */
        void onPickedOne(AnchorSlot[] anchors, int index);

        /** 3个滚轮都停止后回调 */
        void onRollFinished();
    }

    public void resetAll() {
        // Reinitializing rebuilds the reels and replaces mRequestSet, which drops any pending
        // pick.
        if (isRolling) {
            init();
        }
    }

    private boolean checkValid(AnchorSlot[] anchors) {
        if ((anchors == null) || (anchors.length == 0)) {
            return false;
        }
        int valid = 0;
        for (AnchorSlot anchorSlot : anchors) {
            // A slot counts if it has an anchor and either sight is enabled or the anchor has a
            // non-empty pullUrl; a single such slot makes the whole pick valid.
            if ((anchorSlot != null)
                    && (anchorSlot.anchor != null)
                    && ((InfoCacheManager.isSightEnabled())
                    || (!TextUtils.isEmpty(anchorSlot.anchor.pullUrl)))) {
                valid++;
            }
        }
        return (valid != 0);
    }
}
