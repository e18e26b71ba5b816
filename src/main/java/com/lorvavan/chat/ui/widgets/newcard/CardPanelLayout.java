/*
 * Shows a swipeable stack of four recycled card views filled from a CardAdapter, where the top
 * card can be dragged or flung off a side, or swiped out by code. Touches pass through
 * onInterceptTouchEvent into a ViewDragHelper whose DragCallback captures only the top card and
 * hands its release to animToSide. swipeOut runs the same exit without a gesture. Both exits queue
 * the card in releasedViewList, hold btnLock while animating, report onCardSwiped, then call
 * orderViewStack, which sinks the card to the bottom, binds data four positions ahead and advances
 * isShowing.
 */
package com.lorvavan.chat.ui.widgets.newcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mumu.videochat.india.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"HandlerLeak", "NewApi", "ClickableViewAccessibility"})
public class CardPanelLayout extends ViewGroup {
    // Number of card views created and recycled; the cards show adapter positions isShowing to
    // isShowing + 3.
    private static final int VIEW_COUNT = 4;
    // A released card whose left edge moved more than this many pixels from its rest position is
    // swiped off, even without a fast fling.
    private static final int X_DISTANCE_THRESHOLD = 300;
    private static final int X_VEL_THRESHOLD = 800;

    // Tilt in degrees reached when the card has moved MAX_SLIDE_DISTANCE_LINKAGE pixels; a 250 px
    // offset gives 250 / 500 * 5 = 2.5 degrees.
    private static final int MAX_TILT_ROTATION = 5;
    private static final int MAX_SLIDE_DISTANCE_LINKAGE = 500;

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    public static final int SWIPE_MANUAL = 0;
    public static final int SWIPE_AUTO = 1;

    // Cards ordered top first, the reverse of the child order, so index 0 is the card drawn last
    // and the only one that can be dragged.
    private List<CardView> viewList = new ArrayList<>();
    // Cards whose exit has started but that orderViewStack has not yet moved to the bottom; a card
    // in here is skipped by swipeOut.
    private List<View> releasedViewList = new ArrayList<>();

    // Rest position of the top card, taken in onLayout and used as the origin for drag offsets and
    // as the target when a card snaps back.
    private int initCenterViewX = 0;
    private int initCenterViewY = 0;
    private int allWidth = 0;
    private int allHeight = 0;
    private int childWith = 0;
    private int childHeight = 0;
    private int mTouchSlop = 5;

    /**
     * Adapter index of the data shown on the top card
     */
    private int isShowing = 0;

    // While true, touches go straight to the superclass, so no drag starts; swipe animations set
    // it and clear it when they end.
    private boolean btnLock = false;

    private Point downPoint = new Point();
    // True while an exit animation runs, so that onLayout keeps card positions instead of
    // re-centering them mid-animation.
    private boolean animatorLock = false;
    private TimeInterpolator swipeOutInterpolator = new AccelerateInterpolator();

    private final androidx.customview.widget.ViewDragHelper mDragHelper = androidx.customview.widget.ViewDragHelper.create(this, 10.0f, new DragCallback());
    private androidx.core.view.GestureDetectorCompat moveDetector;

    private CardAdapter adapter;
    // Weak link to the adapter's first item, compared by identity in the data observer to tell a
    // replaced list from an appended one.
    private WeakReference<Object> savedFirstItemData;

    private CardSwitchListener cardSwitchListener;


    // Reports a move as a scroll once the combined x and y distance passes the touch slop; with
    // slop 8, a move of 5 and 4 pixels (sum 9) counts.
    final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return Math.abs(distanceY) + Math.abs(distanceX) > mTouchSlop;
        }
    }

    public CardPanelLayout(Context context) {
        this(context, null);
    }

    public CardPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Edge tracking flag passed to ViewDragHelper; hasCard is created here because its field
        // declaration further down has no initializer.
        mDragHelper.setEdgeTrackingEnabled(8);
        hasCard = new AtomicBoolean(false);

        // Replaces the default of 5 with the device's scaled slop, which SwipeGestureListener
        // compares against.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        moveDetector = new androidx.core.view.GestureDetectorCompat(context, new SwipeGestureListener());
        moveDetector.setIsLongpressEnabled(false);

        // Runs after every layout pass; until all four cards exist it keeps calling doBindAdapter,
        // which returns at once while no adapter is set.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //get added all child view
                if (getChildCount() != VIEW_COUNT) {
                    doBindAdapter();
                }
            }
        });
    }

    private float width;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
    }

    // Tops the children up to VIEW_COUNT cards, rebuilds viewList in reverse child order and binds
    // positions 0 to 3. With two items, cards 0 and 1 are bound and cards 2 and 3 are hidden.
    private void doBindAdapter() {
        if (adapter == null) {
            return;
        }
        for (int i = getChildCount(); i < VIEW_COUNT; i++) {

            CardView cardView = new CardView(getContext());
            cardView.bindLayoutResId(R.layout.swipe_item);
            cardView.setParentView(this);

            addView(cardView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        viewList.clear();
        for (int i = 0; i < VIEW_COUNT; i++) {
            // The last child is drawn on top, so it becomes viewList index 0.
            viewList.add((CardView) getChildAt((VIEW_COUNT - 1) - i));
        }
        int count = adapter.getCount();
        for (int i = 0; i < VIEW_COUNT; i++) {
            if (i < count) {
                adapter.bindView(viewList.get(i), i);
                if(i == 0) {
                    savedFirstItemData = new WeakReference<>(adapter.getItem(i));
                }
            } else {
                //为防止因为item数不够引起错误
                viewList.get(i).setVisibility(INVISIBLE);
            }
        }
        if(count > 0) {
            hasCard.set(true);
        }
    }

    /**
     * handle view pos info when view moves
     * @param top
     * @param dx : below -1 while dragging, then (left-initCenterViewX) / MAX_SLIDE_DISTANCE_LINKAGE is reported;
     * otherwise the swipe-out progress, negative for left
     */
    public void onViewPosChanged(CardView top, float dx) {
        // Pixels moved from rest divided by 500; positive to the right, negative to the left.
        float rotation = (top.getLeft() - initCenterViewX) / (float) MAX_SLIDE_DISTANCE_LINKAGE;

        if (rotation > 0) {
            // With pivotY set to the card's bottom in onLayout, the card swings about a point 1.5
            // widths to its right when moved right, or half a width to its left when moved left.
            top.setPivotX(childWith * 1.5f);
        } else {
            top.setPivotX((float) -childWith / 2);
        }

        if (rotation != 0) {
            top.setRotation(MAX_TILT_ROTATION * rotation);
        }

        if (null != cardSwitchListener) {
            // A dx below -1 marks a drag or a release animation, reported as the tilt ratio with
            // SWIPE_MANUAL; any other dx is swipeOut's signed progress, reported with SWIPE_AUTO.
            cardSwitchListener.onCardPositionChanged(top, dx < -1 ? rotation : dx, dx < -1 ? SWIPE_MANUAL : SWIPE_AUTO);
        }
    }

    // Used by drags and by animToSide's exit animation, so both report SWIPE_MANUAL.
    public void onViewPosChanged(CardView top) {
        onViewPosChanged(top, -2);
    }

    public View getTopView() {
        return viewList.get(0);
    }

    public int getTopDataIndex() {
        return isShowing;
    }

    // Finishes one queued exit. A card already back at rest is just dropped from the queue.
    // Otherwise it is moved back to rest, reinserted as child 0 so it draws beneath the others,
    // bound to position isShowing + 4 and moved to the end of viewList. With isShowing 2 it binds
    // position 6, and isShowing becomes 3, so positions 3 to 6 are shown.
    private void orderViewStack() {
        if (releasedViewList.size() == 0) {
            return;
        }
        CardView releasedView = (CardView) releasedViewList.get(0);
        if (releasedView.getLeft() == initCenterViewX) {
            releasedViewList.remove(0);
            return;
        }

        //replace to the fist
        releasedView.offsetLeftAndRight(initCenterViewX - releasedView.getLeft());
        releasedView.offsetTopAndBottom(initCenterViewY - releasedView.getTop());
        LayoutParams lp = releasedView.getLayoutParams();

        // The layout-pass variants of remove and add are used, so no new layout request is queued
        // at this step.
        removeViewInLayout(releasedView);
        addViewInLayout(releasedView, 0, lp, true);

        //Replace data
        int replaceIndex = isShowing + VIEW_COUNT;
        if (replaceIndex < adapter.getCount()) {
            adapter.bindView(releasedView, replaceIndex);
        } else {
            releasedView.setVisibility(INVISIBLE);
        }

        releasedView.setRotation(0);
        viewList.remove(releasedView);
        viewList.add(releasedView);
        releasedViewList.remove(0);
        // On the last item isShowing stays put and hasCard turns false, so the index still points
        // at the card just swiped off.
        hasCard.set((isShowing + 1) < adapter.getCount());
        if ((isShowing + 1) < adapter.getCount()) {
            isShowing++;
        }
        if (cardSwitchListener != null) {
            cardSwitchListener.onTopIndexChanged(isShowing);
        }
    }

    private AtomicBoolean hasCard;
    public boolean hasCard() {
        return hasCard.get();
    }

    // Picks the outcome of a released drag. A fling faster than 800 px/s wins over distance, and
    // either needs the horizontal part to dominate: with xvel 1000 and yvel 2500, 2500 < 3000 goes
    // right. A 350 px drag with 1200 px of vertical travel fails 1200 < 1050 and snaps back. A
    // listener that refuses switching also forces the snap back.
    private void animToSide(CardView mTarget, int xvel, int yvel) {
        int finalLeft = initCenterViewX;
        int xVelocity = xvel;
        int yVelocity = yvel;
        int finalTop = initCenterViewX;

        int dx = mTarget.getLeft() - initCenterViewX;
        int dy = mTarget.getTop() - initCenterViewY;

        int swipedDirection = -1;
        if (xVelocity > X_VEL_THRESHOLD && Math.abs(yVelocity) < xVelocity * 3) {

            finalLeft = allWidth;
            finalTop = mTarget.getTop();
            swipedDirection = VANISH_TYPE_RIGHT;
        } else if (xVelocity < -X_VEL_THRESHOLD && Math.abs(yVelocity) < -xVelocity * 3) {

            finalLeft = -childWith;
            finalTop = mTarget.getTop();
            swipedDirection = VANISH_TYPE_LEFT;
        } else if (dx > X_DISTANCE_THRESHOLD && Math.abs(dy) < dx * 3) {

            finalLeft = allWidth;
            swipedDirection = VANISH_TYPE_RIGHT;
        } else if (dx < -X_DISTANCE_THRESHOLD && Math.abs(dy) < -dx * 3) {

            finalLeft = -childWith;
            swipedDirection = VANISH_TYPE_LEFT;
        }

        if (cardSwitchListener != null && !cardSwitchListener.canSwitchCard()) {
            finalLeft = initCenterViewX;
        }

        if (finalLeft == initCenterViewX) {
            mTarget.animTo(initCenterViewX, initCenterViewY);
        } else {
            releasedViewList.add(mTarget);
            btnLock = true;

            final AnimatorSet animatorSet = new AnimatorSet();
            // Only the horizontal position is animated; the card keeps its current top while it
            // leaves.
            ValueAnimator leftAnim = ValueAnimator.ofInt(mTarget.getLeft(), finalLeft);
            leftAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (Integer) animation.getAnimatedValue();
                    mTarget.offsetLeftAndRight(x - mTarget.getLeft());
                    onViewPosChanged(mTarget);
                }
            });

            animatorSet.setInterpolator(new LinearInterpolator());
            final int finalSwipedDirection = swipedDirection;
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animatorLock = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animatorLock = false;
                    hasCard.set((isShowing + 1) < adapter.getCount());

                    // onCardSwiped runs before orderViewStack, so it receives the data index of
                    // the card that left, not the next one.
                    if (finalSwipedDirection >= 0 && cardSwitchListener !=null) {
                        cardSwitchListener.onCardSwiped(isShowing, finalSwipedDirection, SWIPE_MANUAL);
                    }
                    orderViewStack();
                    btnLock = false;
                }
            });
            animatorSet.setDuration(250);
            animatorSet.playTogether(leftAnim);
            animatorSet.start();
        }
    }

    public void swipeOut(int direction) {
        swipeOut(direction, 400, swipeOutInterpolator, 0);
    }

    // Animates the top card off screen without a gesture. Nothing happens when there is no card,
    // the top card is hidden (no data), or it is already leaving. Left ends at -childWith, right
    // ends at allWidth.
    public void swipeOut(final int direction, final int duration, TimeInterpolator timeInterp, int startDelay) {
        if(viewList.isEmpty()) {
            return;
        }
        final View mTarget = viewList.get(0);
        if (mTarget.getVisibility() != VISIBLE || releasedViewList.contains(mTarget)) {
            return;
        }

        btnLock = true;
        int finalLeft = 0;
        final int finalTop = 0;
        if (direction == VANISH_TYPE_LEFT) finalLeft = finalLeft - childWith - finalLeft;
        else if (direction == VANISH_TYPE_RIGHT) finalLeft = finalLeft + allWidth;

        if (finalLeft != 0) {
            releasedViewList.add(mTarget);
            final CardView siv = (CardView) mTarget;

            ValueAnimator leftAnim = ValueAnimator.ofInt(siv.getLeft(), finalLeft);
            leftAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (Integer) animation.getAnimatedValue();
                    siv.offsetLeftAndRight(x - siv.getLeft());

                    // Progress is elapsed time over duration, for example 200 ms of 400 ms gives
                    // 0.5, sent negative for a left exit.
                    float rotation = animation.getCurrentPlayTime() / (float) duration;
                    onViewPosChanged(siv, (direction == VANISH_TYPE_LEFT) ? -rotation : rotation);
                }
            });
            leftAnim.setInterpolator(timeInterp);
            leftAnim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animatorLock = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animatorLock = false;
                    hasCard.set((isShowing + 1) < adapter.getCount());
                    if (direction >= 0 && cardSwitchListener !=null) {
                        cardSwitchListener.onCardSwiped(isShowing, direction, SWIPE_AUTO);
                    }
                    orderViewStack();
                    btnLock = false;
                }
            });
            leftAnim.setStartDelay(startDelay);
            leftAnim.setDuration(duration);
            leftAnim.start();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (btnLock) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down position in this view's coordinates, checked against draggableArea in
                // tryCaptureView; it is not updated while btnLock is set.
                downPoint.x = (int) ev.getX();
                downPoint.y = (int) ev.getY();
        }

        boolean isDispatch = super.dispatchTouchEvent(ev);
        return isDispatch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (btnLock) {
            return super.onInterceptTouchEvent(ev);
        }

        boolean shouldIntercept = mDragHelper.shouldInterceptTouchEvent(ev);

        // The gesture is taken from children only when the drag helper wants it and the finger has
        // moved past the slop, so taps still reach the card's contents.
        boolean parentIsCatch = moveDetector.onTouchEvent(ev);
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // stop a card that is still settling
                if (mDragHelper.getViewDragState() == 2) {
                    mDragHelper.abort();
                }
                // Finishes any recycling still pending before a new gesture starts, so the top of
                // viewList is the card under the finger.
                orderViewStack();
                // Also feeding the down event to the helper's processing path lets it try to
                // capture the top card from the start of the gesture.
                mDragHelper.processTouchEvent(ev);
                break;
            default:
                break;
        }
        return shouldIntercept && parentIsCatch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Errors from the helper are printed and swallowed, and the method always returns true
            // so this view keeps getting the rest of the gesture.
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Left empty: snap-backs and exits are run by the animators here and by CardView.animTo, not
    // by the drag helper's settle loop.
    @Override
    public void computeScroll() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Each card is sized to the whole panel; allWidth, read afterwards, is the off-screen
        // target for right exits.
        childWith = widthSize;
        childHeight = heightSize;

        measureChildren(
                MeasureSpec.makeMeasureSpec(childWith, widthMeasureSpec),
                MeasureSpec.makeMeasureSpec(childHeight, heightMeasureSpec));

        setMeasuredDimension(
                resolveSizeAndState(childWith, widthMeasureSpec, 0),
                resolveSizeAndState(childHeight, heightMeasureSpec, 0));
        allWidth = getMeasuredWidth();
        allHeight = getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Iterates over the child count but reads cards from viewList, so viewList must hold an
        // entry for every child, as doBindAdapter ensures.
        int count = getChildCount();

        boolean isPositionLock = lockViewLayout();
        for (int i = 0; i < count; i++) {
            final CardView child = viewList.get(i);

            int left = (getWidth() - child.getMeasuredWidth()) / 2;
            int top = 0;
            int right = left + child.getMeasuredWidth();
            int bottom = top + childHeight;
            float pivotX = childWith * 1.5f;
            float rotation = 0;

            // While a card is held or an exit animation runs, each card keeps its position, pivot
            // and tilt, so a layout pass cannot snap a moving card back.
            if (isPositionLock) {
                left = child.getLeft();
                top = child.getTop();
                right = left + child.getMeasuredWidth();
                bottom = top + childHeight;
                pivotX = child.getPivotX();
                rotation = child.getRotation();
            }
            child.layout(left, top, right, bottom);

            child.setPivotY(childHeight);
            child.setPivotX(pivotX);
            child.setRotation(rotation);
        }

        if(count > 0 && !isPositionLock) {
            // The rest position is taken only from an unlocked layout, so it stays the centered
            // spot.
            initCenterViewX = viewList.get(0).getLeft();
            initCenterViewY = viewList.get(0).getTop();
        }
    }

    // True while the drag helper holds a captured card or an exit animation is running.
    private boolean lockViewLayout() {
        return (mDragHelper != null && mDragHelper.getCapturedView() != null || animatorLock);
    }


    final class DragCallback extends androidx.customview.widget.ViewDragHelper.Callback {

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onViewPosChanged((CardView) changedView);
        }

        /**
         * Horizontal movement is not limited, so the card can be dragged fully off screen; the
         * vertical clamp is not overridden and keeps the default from ViewDragHelper.Callback.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }

        /**
         * Captures only the visible top card: cards further down in viewList, empty adapters,
         * btnLock and a listener that refuses switching all return false. When capture succeeds,
         * the parent is asked not to intercept so it cannot take the drag over.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (adapter == null || adapter.getCount() == 0 || child.getVisibility() != VISIBLE) {
                return false;
            }
            if (btnLock) {
                return false;
            }
            if (cardSwitchListener != null && !cardSwitchListener.canSwitchCard()) {
                return false;
            }

            int indexofview = viewList.indexOf(child);
            if (indexofview > 0) {
                return false;
            }
            ((CardView) child).onStartDragging();
            if (draggableArea == null) {
                draggableArea = null;
            }
            boolean result = draggableArea == null ? true :
                    draggableArea.contains(downPoint.x, downPoint.y);
            if (result) {
                getParent().requestDisallowInterceptTouchEvent(result);
            }
            return result;
        }

        /**
         * A range above zero lets the helper treat horizontal movement past its slop as a drag of
         * this card.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return 256;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            animToSide((CardView) releasedChild, (int) xvel, (int) yvel);
        }
    }

    // Binds the first cards, then registers an observer that re-syncs them on each change
    // notification.
    public void setAdapter(final CardAdapter cardAdapter) {
        this.adapter = cardAdapter;

        doBindAdapter();

        DataSetObserver dataSetObserver;
        dataSetObserver =
                new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        orderViewStack();

                        boolean isBindFirstView = false;

                        // The first item is compared by identity. A different object (including
                        // one whose weak reference was cleared) is treated as a new list: the
                        // index resets to 0 and all visible cards are rebound. If it is the same
                        // object, visible cards keep their data and only hidden cards are filled
                        // in.
                        if (cardAdapter.getCount() > 0) {
                            Object firstItemData = cardAdapter.getItem(0);
                            if (savedFirstItemData == null) {
                                savedFirstItemData = new WeakReference<Object>(firstItemData);
                                isShowing = 0;

                                hasCard.set(true);
                            } else if (firstItemData != savedFirstItemData.get()) {
                                isShowing = 0;
                                savedFirstItemData = new WeakReference<Object>(firstItemData);

                                isBindFirstView = true;
                                hasCard.set(true);
                            }
                        } else {
                            hasCard.set(false);
                            savedFirstItemData = null;
                        }
                        for (int i = 0; i < VIEW_COUNT; i++) {
                            CardView cardView = (CardView) viewList.get(i);
                            if (isShowing + i < cardAdapter.getCount()) {
                                if (cardView.getVisibility() == VISIBLE) {
                                    if (!isBindFirstView) {
                                        continue;
                                    }
                                } else if(i == 0 && isShowing > 0){
                                    hasCard.set((isShowing + 1) < cardAdapter.getCount());
                                    isShowing++;
                                }
                                cardView.setVisibility(VISIBLE);
                                cardAdapter.bindView(cardView, isShowing + i);
                            } else {
                                cardView.setVisibility(INVISIBLE);
                            }
                        }
                        if(hasCard() && cardSwitchListener != null) {
                            cardSwitchListener.onTopIndexChanged(isShowing);
                        }
                    }
                };
        cardAdapter.dataSetObservable.registerObserver(dataSetObserver);
    }

    private Rect draggableArea;

    // Sets the same flag the swipe animations use, so the end of a running exit animation clears a
    // lock set here.
    public void lockSwipe(boolean lock) {
        btnLock = lock;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }


    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }


    // Callbacks for index changes, completed exits, per-frame card movement (see onViewPosChanged
    // for the distance values) and a veto checked before capture and before a released card may
    // leave.
    public interface CardSwitchListener {
        void onTopIndexChanged(int topDataIndex);

        void onCardSwiped(int topDataIndex, int vanishType, int swipeType);

        void onCardPositionChanged(View top, float distance, int swipeType);

        boolean canSwitchCard();
    }

    // Forwards release to every card in the stack and to any card still queued for recycling.
    public void release() {
        if (!viewList.isEmpty()) {
            for (CardView child : viewList) {
                child.release();
            }
        }

        if (!releasedViewList.isEmpty()) {
            for (View child : releasedViewList) {
                if (child instanceof CardView) {
                    ((CardView)child).release();
                }
            }
        }
    }

}
