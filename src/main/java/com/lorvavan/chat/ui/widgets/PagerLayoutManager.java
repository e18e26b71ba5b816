/*
 * Lays out adapter items in one row (mOrientation 0) or one column (any other value), with the
 * item at mCurrentPosition centred in the padded area and its neighbours packed outward on both
 * sides until the padded edges are reached. onLayoutChildren does a full layout only when there
 * are no children or the structure changed, using fillLeft/fillRight or fillUp/fillDown. After
 * that, scrollHorizontallyBy and scrollVerticallyBy stop the first and last items at the centre
 * line, and fillByScroll recycles children that leave and adds those that enter before the
 * children are offset. mFirstItemPosition and mLastItemPosition track the attached range, and
 * RectCache keeps the last Rect per position. PageScrollListener moves the selected state onto the
 * snapped view and stores it in mPendingPosition, which resetState turns into the next centre.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * 支持居中对齐的ViewPager样式
 */
public class PagerLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    /**
     * Passed as the RecyclerView argument when onLayoutChildren calls mScrollListener.onScrolled
     * with zero deltas.
     */
    RecyclerView mRecyclerView;
    /**
     * Position centred on a full layout pass; it is clamped into [0, getItemCount() - 1] before use.
     */
    private int mCurrentPosition;
    /**
     * Read by PageScrollListener when the snapped position changes or when scrolling settles.
     */
    private GalleryLayoutManager.OnItemSelectedListener itemSelectListener;
    /**
     * When non-null, onLayoutChildren and fillByScroll run computeScaleFraction over every
     * attached child after placing them.
     */
    private PageTransformer mPageTransformer;

    /**
     * Selected view.
     */
    View mSelectedView;
    /**
     * Position want to be to select
     */
    int mPendingPosition;
    /**
     * The first child position in the LayoutManager.
     */
    private int mFirstItemPosition;
    /**
     * The last child position in the LayoutManager.
     */
    private int mLastItemPosition;
    /**
     * 定义布局的方向，0为水平，1为垂直，默认为水平
     */
    private int mOrientation;
    /**
     * When true, onScrolled never sets pendingSnap, and onScrollStateChanged skips its pendingSnap
     * branch.
     */
    private boolean mSelectionLocked;
    /**
     * RecyclerView支持居中滚动
     */
    private androidx.recyclerview.widget.LinearSnapHelper mSnapHelper;
    /**
     * Created on first use by getRectCache. resetState clears its rects only if it already exists.
     */
    private RectCache mRectCache;
    /**
     * Invoked with zero deltas at the end of every full layout so the snapped selection follows
     * the new layout.
     */
    private PagerLayoutManager.PageScrollListener mScrollListener;

    /**
     * Created lazily by getOrientationHelper, one per axis. mOrientation at call time decides
     * which one is returned.
     */
    private androidx.recyclerview.widget.OrientationHelper mHorizontalHelper;
    private androidx.recyclerview.widget.OrientationHelper mVerticalHelper;

    /**
     * Children fill the cross axis and wrap along the scroll axis: MATCH_PARENT width for a
     * column, MATCH_PARENT height for a row.
     */
    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == 1) {
            return new GalleryLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            return new GalleryLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builds the layout params from XML attributes for items that RecyclerView inflates with this
     * manager.
     */
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new GalleryLayoutManager.LayoutParams(c, attrs);
    }

    /**
     * MarginLayoutParams go through the margin-aware constructor so their margins are kept. Plain
     * params get zero margins.
     */
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new GalleryLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new GalleryLayoutManager.LayoutParams(lp);
        }
    }

    /**
     * Only GalleryLayoutManager.LayoutParams pass, so RecyclerView converts any other params
     * through generateLayoutParams above.
     */
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof GalleryLayoutManager.LayoutParams;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The checks run in this order. With getItemCount() at 0, all state is dropped and nothing is laid
        // out. state.isPreLayout() skips the pass. A non-zero state.getItemCount() without state.didStructureChange() keeps the current
        // layout. Cached positions are reset only when there are no children or state.didStructureChange() is set.
        if (getItemCount() == 0) {
            // With no items, resetState leaves mCurrentPosition at -1 and every attached view is
            // scrapped.
            resetState();
            detachAndScrapAttachedViews(recycler);
            return;
        } else if (state.isPreLayout()) {
            return;
        } else if (state.getItemCount() != 0 && !state.didStructureChange()) {
            return;
        } else if (getChildCount() == 0 || state.didStructureChange()) {
            resetState();
        }
        // Clamp the centre position: with getItemCount() = 5, 7 becomes 4 and -1 becomes 0. The first check
        // guarantees getItemCount() is at least 1 here.
        mCurrentPosition = Math.min(Math.max(0, mCurrentPosition), getItemCount() - 1);
        // The fill methods assume an empty parent, because they add children at index 0 or at the
        // end to keep child order equal to position order.
        detachAndScrapAttachedViews(recycler);
        if (mOrientation == 0) {
            detachAndScrapAttachedViews(recycler);
            // The padded start and end of the horizontal axis. Filling stops once a child's outer
            // edge reaches them.
            int startEdge = getOrientationHelper().getStartAfterPadding();
            int endEdge = getOrientationHelper().getEndAfterPadding();

            int currentPosition = mCurrentPosition;
            Rect rect = new Rect();
            // 首先给当前选中View以放置
            int parentContentHeight = getContentHeight();
            // The centre item is placed first. Its edges are the starting points for filling in
            // both directions.
            View scrap = recycler.getViewForPosition(mCurrentPosition);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);

            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            // Centring on both axes. With content height 1000, top padding 20 and a child 400
            // high, top is 20 + 300 = 320.
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            int left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2f);
            rect.set(left, top, left + width, top + height);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            // 缓存位置信息
            if (getRectCache().rects.get(currentPosition) == null) {
                getRectCache().rects.put(currentPosition, rect);
            } else {
                getRectCache().rects.get(currentPosition).set(rect);
            }
            // 更新当前显示View的第一个View和最后一个View index
            mLastItemPosition = currentPosition;
            mFirstItemPosition = currentPosition;
            // 向左
            int leftEdge = getDecoratedLeft(scrap);
            int rightEdge = getDecoratedRight(scrap);
            // fillLeft prepends and fillRight appends, so child index order stays equal to adapter
            // order. fillByScroll relies on this when it treats child 0 as the lowest position and
            // the last child as the highest.
            fillLeft(recycler, mCurrentPosition - 1, leftEdge, startEdge);
            // 向右
            fillRight(recycler, mCurrentPosition + 1, rightEdge, endEdge);
        } else {
            detachAndScrapAttachedViews(recycler);
            // Same bounds as in the horizontal branch, taken from the vertical helper.
            int startEdge = getOrientationHelper().getStartAfterPadding();
            int endEdge = getOrientationHelper().getEndAfterPadding();
            int currentPosition = mCurrentPosition;
            Rect rect = new Rect();
            // 首先给当前选中View以放置
            int parentContentWidth = getContentWidth();
            View scrap = recycler.getViewForPosition(mCurrentPosition);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);

            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            int top = (int) (getPaddingTop() + (getContentHeight() - height) / 2f);
            rect.set(left, top, left + width, top + height);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            // 缓存位置信息
            if (getRectCache().rects.get(currentPosition) == null) {
                getRectCache().rects.put(currentPosition, rect);
            } else {
                getRectCache().rects.get(currentPosition).set(rect);
            }
            // 更新当前显示View的第一个View和最后一个View index
            mLastItemPosition = currentPosition;
            mFirstItemPosition = currentPosition;
            // 向上
            int topEdge = getDecoratedTop(scrap);
            int bottomEdge = getDecoratedBottom(scrap);
            // Vertical counterpart of the fillLeft/fillRight pair, starting from the centre
            // child's top and bottom edges.
            fillUp(recycler, mCurrentPosition - 1, topEdge, startEdge);
            // 向下
            fillDown(recycler, mCurrentPosition + 1, bottomEdge, endEdge);
        }
        // The offset is 0 because no scroll is pending during a full layout.
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                final View itemView = getChildAt(i);
                computeScaleFraction(itemView, 0);
            }
        }
        // When mScrollListener is set, the zero-distance call refreshes the snapped selection
        // after layout.
        if (mScrollListener != null) {
            mScrollListener.onScrolled(mRecyclerView, 0, 0);
        }
    }

    /**
     * Clears the cached rects, applies any pending selection as the new centre, and drops the
     * selected view's state.
     */
    private void resetState() {
        if (mRectCache != null) {
            mRectCache.rects.clear();
        }
        // A position recorded by PageScrollListener takes priority, so the snapped page becomes
        // the centred page on the next full layout.
        if (mPendingPosition != -1) {
            mCurrentPosition = mPendingPosition;
        }
        // With getItemCount() at 0 this yields -1, because max(0, x) is then capped at -1.
        mCurrentPosition = Math.min(Math.max(0, mCurrentPosition), getItemCount() - 1);
        mFirstItemPosition = mCurrentPosition;
        mLastItemPosition = mCurrentPosition;
        // The pending position is consumed here. -1 means there is none.
        mPendingPosition = -1;
        // setSelected(false) is called before the reference is dropped so the old view does not
        // keep its selected state.
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
            mSelectedView = null;
        }
    }

    @Override
    public final void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount);
    }

    /**
     * 向左填充View
     */
    private void fillLeft(RecyclerView.Recycler recycler, int currentPosition, int startLeft, int minLeft) {
        // Walks from currentPosition toward 0, placing each child to the left of the previous one
        // and vertically centring it.
        Rect rect = new Rect();
        View scrap;

        int parentContentHeight = getContentHeight();
        int left = startLeft;
        // A child that straddles minLeft is still placed. With minLeft 0, a start left of 320 and
        // width 400, the child goes at -80..320, then left = -80 ends the loop.
        for (int i = currentPosition; i >= 0 && left > minLeft; --i) {
            // 从缓存中获取View
            scrap = recycler.getViewForPosition(i);
            // 将View添加至RecyclerView中，childIndex为0，但是View的位置还是由layout的位置决定
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);
            // 拿到测量宽高
            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            rect.set(left - width, top, left, top + height);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            left = rect.left;
            // Ends on the lowest position placed, which is the leftmost child.
            mFirstItemPosition = i;
            // 缓存位置信息
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, rect);
            } else {
                getRectCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * 向右填充View
     */
    private void fillRight(RecyclerView.Recycler recycler, int currentPosition, int startRight, int maxRight) {
        Rect rect = new Rect();
        View scrap;

        int parentContentHeight = getContentHeight();
        int right = startRight;
        // Mirror of fillLeft: walks upward while i < getItemCount() and right < maxRight, starting each child
        // at the previous right edge. mLastItemPosition ends on the last child placed.
        for (int i = currentPosition; i < getItemCount() && right < maxRight; ++i) {
            scrap = recycler.getViewForPosition(i);
            // Appending at the end keeps the child index order equal to the adapter order.
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);

            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            rect.set(right, top, right + width, top + height);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            right = rect.right;
            mLastItemPosition = i;
            // 缓存位置信息
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, rect);
            } else {
                getRectCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * 向上填充子View
     */
    private void fillUp(RecyclerView.Recycler recycler, int currentPosition, int startTop, int minTop) {
        Rect rect = new Rect();
        View scrap;

        int parentContentWidth = getContentWidth();
        int top = startTop;
        // Stacks children above startTop toward position 0 until top reaches minTop or position 0
        // is done.
        for (int i = currentPosition; i >= 0 && top > minTop; --i) {
            scrap = recycler.getViewForPosition(i);
            addView(scrap, 0);
            measureChildWithMargins(scrap, 0, 0);
            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            // Horizontally centred in the padded width, as in the vertical branch of
            // onLayoutChildren.
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            rect.set(left, top - height, left + width, top);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            top = rect.top;
            // Ends on the lowest position placed, which is the topmost child.
            mFirstItemPosition = i;
            // 缓存位置信息
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, rect);
            } else {
                getRectCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * 向下填充子View
     */
    private void fillDown(RecyclerView.Recycler recycler, int currentPosition, int startBottom, int maxBottom) {
        // Vertical counterpart of fillRight: stacks children below startBottom while i < getItemCount() and
        // bottom < maxBottom.
        Rect rect = new Rect();
        View scrap;

        int parentContentWidth = getContentWidth();
        int bottom = startBottom;
        for (int i = currentPosition; i < getItemCount() && bottom < maxBottom; ++i) {
            scrap = recycler.getViewForPosition(i);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            int width = getDecoratedMeasuredWidth(scrap);
            int height = getDecoratedMeasuredHeight(scrap);
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            rect.set(left, bottom, left + width, bottom + height);
            layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
            bottom = rect.bottom;
            // Ends on the highest position placed, which is the bottom child.
            mLastItemPosition = i;
            // 缓存位置信息
            if (getRectCache().rects.get(i) == null) {
                getRectCache().rects.put(i, rect);
            } else {
                getRectCache().rects.get(i).set(rect);
            }
        }
    }

    /**
     * @param dy 滑动偏移量，dy>=0时 向后填充
     */
    private void fillByScroll(RecyclerView.Recycler recycler, RecyclerView.State state, int dy) {
        // Nothing is recycled or filled when getItemCount() is 0.
        if (getItemCount() == 0) {
            return;
        }

        // dy is the distance about to be scrolled but not yet applied. Positive values bring later
        // items in. The edge tests shift child edges by dy to predict where they will be.
        if (mOrientation == 0) {
            int startBound = getOrientationHelper().getStartAfterPadding();
            int endBound = getOrientationHelper().getEndAfterPadding();

            // 回收不可见的View
            if (getChildCount() > 0) {
                View scrap;
                // While removing, i + removeCount stays at 0, so each pass checks the current
                // first child. The loop breaks at the first child that will still reach
                // startBound.
                if (dy >= 0) {
                    int removeCount = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        scrap = getChildAt(i + removeCount);
                        // 在RecyclerView的坐标系中
                        if (getDecoratedRight(scrap) - dy < startBound) {
                            removeAndRecycleView(scrap, recycler);
                            mFirstItemPosition++;
                            removeCount--;
                        } else {
                            break;
                        }
                    }
                } else {
                    // Scrolling backward walks from the last child and recycles those whose left
                    // edge, after the shift, would lie past endBound.
                    for (int i = (getChildCount() - 1); i >= 0; i--) {
                        scrap = getChildAt(i);
                        if (getDecoratedLeft(scrap) - dy > endBound) {
                            removeAndRecycleView(scrap, recycler);
                            mLastItemPosition--;
                        }
                    }
                }
            }

            // 填充可见的View
            int currentPosition = mFirstItemPosition;
            // 获取初始位置的上界和下界
            int parentContentHeight = getContentHeight();

            if (dy >= 0) {
                // -1 marks that no child is attached. Together with position 0, it selects the
                // centred placement below.
                int right = -1;
                if (getChildCount() != 0) {
                    View fixView = getChildAt(getChildCount() - 1);
                    currentPosition = getPosition(fixView) + 1;
                    right = getDecoratedRight(fixView);
                }
                // The bound is widened by dy because children are offset only after this returns.
                // With endBound 1080, dy 50 and right 1100, 1100 < 1130, so one more child is
                // added.
                for (int i = currentPosition; i < getItemCount() && right < endBound + dy; i++) {
                    Rect rect = getRectCache().rects.get(i);
                    View scrap = recycler.getViewForPosition(i);
                    addView(scrap);

                    // A cache entry is created on demand, and its values are then written by
                    // rect.set below.
                    if (rect == null) {
                        rect = new Rect();
                        getRectCache().rects.put(i, rect);
                    }
                    measureChildWithMargins(scrap, 0, 0);

                    int width = getDecoratedMeasuredWidth(scrap);
                    int height = getDecoratedMeasuredHeight(scrap);

                    int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
                    // 初始化view位置
                    if (right == -1 && currentPosition == 0) {
                        int left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2f);
                        rect.set(left, top, left + width, top + height);
                    } else {
                        rect.set(right, top, right + width, top + height);
                    }
                    layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
                    right = rect.right;
                    mLastItemPosition = i;
                }
            } else {
                // Backward fill mirrors the forward fill. It starts one position before child 0
                // and prepends, so child order stays ascending.
                int left = -1;
                if (getChildCount() > 0) {
                    View fixView = getChildAt(0);
                    currentPosition = getPosition(fixView) - 1;
                    left = getDecoratedLeft(fixView);
                }
                // dy is negative here. With startBound 0, dy -50 and left -20, -20 > -50, so
                // another child is added in front.
                for (int i = currentPosition; i >= 0 && left > startBound + dy; i--) {
                    Rect rect = getRectCache().rects.get(i);
                    View scrap = recycler.getViewForPosition(i);
                    addView(scrap, 0);
                    if (rect == null) {
                        rect = new Rect();
                        getRectCache().rects.put(i, rect);
                    }
                    measureChildWithMargins(scrap, 0, 0);
                    int width = getDecoratedMeasuredWidth(scrap);
                    int height = getDecoratedMeasuredHeight(scrap);

                    int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
                    rect.set(left - width, top, left, top + height);

                    layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
                    left = rect.left;
                    mFirstItemPosition = i;
                }
            }
        } else {
            // The vertical axis is handled separately but follows the same recycle-then-fill
            // steps.
            fillVerticalByScroll(recycler, state, dy);
        }

        // Each child is measured against the centre with the pending dy included.
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                final View itemView = getChildAt(i);
                computeScaleFraction(itemView, dy);
            }
        }
    }


    /**
     * 返回:[-1,1]
     */
    private float computeScaleFraction(View child, float deltaX) {
        // Returns the child's centre offset divided by its size along the scroll axis, clamped to
        // [-1, 1].
        float fraction;
        int min;
        if (mOrientation == 0) {
            min = child.getWidth();
        } else {
            min = child.getHeight();
        }

        // A 300-wide child offset by 150 gives 0.5. An offset of 450 gives 1.5, which is clamped
        // to 1.
        fraction = 1.0f * computeOffsetFromCenter(child, deltaX) / min;
        return Math.max(-1, Math.min(1, fraction));
    }


    /**
     * 计算View中线相对容器中线的偏移量
     */
    private int computeOffsetFromCenter(View child, float deltaX) {
        // The container centre is start plus half the span: getStartAfterPadding() 0 and getEndAfterPadding() 1080 give 540. A child
        // with left 400, width 300 and deltaX 0 then gives 150 + 400 - 540 = 10. deltaX is
        // subtracted so the pending scroll is counted. The half size uses integer division.
        final androidx.recyclerview.widget.OrientationHelper helper = getOrientationHelper();
        final int containerCenter = (helper.getEndAfterPadding() - helper.getStartAfterPadding()) / 2 + helper.getStartAfterPadding();
        // A positive result means the child's centre lies past the container centre, toward the
        // end edge. Undecorated getLeft/getTop are used here.
        if (mOrientation == 0) {
            return (int) (child.getWidth() / 2 - deltaX + child.getLeft() - containerCenter);
        }
        return (int) (child.getHeight() / 2 - deltaX + child.getTop() - containerCenter);
    }

    /**
     * 竖向方向的滑动{@link #fillByScroll(RecyclerView.Recycler, RecyclerView.State, int)}
     */
    private void fillVerticalByScroll(RecyclerView.Recycler recycler, RecyclerView.State state, int dy) {
        // Vertical version of fillByScroll's horizontal branch, using top and bottom edges and
        // horizontal centring.
        int startBound = getOrientationHelper().getStartAfterPadding();
        int endBound = getOrientationHelper().getEndAfterPadding();

        // 回收不可见的View
        if (getChildCount() > 0) {
            View scrap;
            // As in the horizontal case, i + removeCount stays 0 while removing, so the first
            // child is checked each pass until one will stay visible.
            if (dy >= 0) {
                int removeCount = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    scrap = getChildAt(i + removeCount);
                    // 在RecyclerView的坐标系中
                    if (getDecoratedBottom(scrap) - dy < startBound) {
                        removeAndRecycleView(scrap, recycler);
                        mFirstItemPosition++;
                        removeCount--;
                    } else {
                        break;
                    }
                }
            } else {
                // Walks from the last child and stops at the first one whose shifted top stays
                // within endBound.
                for (int i = (getChildCount() - 1); i >= 0; i--) {
                    scrap = getChildAt(i);
                    if (getDecoratedTop(scrap) - dy > endBound) {
                        removeAndRecycleView(scrap, recycler);
                        mLastItemPosition--;
                    } else {
                        break;
                    }
                }
            }
        }

        // 填充可见的View
        int currentPosition = mFirstItemPosition;
        // 获取初始位置的上界和下界
        int parentContentWidth = getContentWidth();

        if (dy >= 0) {
            // -1 marks that no child is attached. Together with position 0, it centres the first
            // item.
            int bottom = -1;
            if (getChildCount() != 0) {
                View fixView = getChildAt(getChildCount() - 1);
                currentPosition = getPosition(fixView) + 1;
                bottom = getDecoratedBottom(fixView);
            }
            // The bound includes dy because children are not yet offset. With endBound 1920, dy 40
            // and bottom 1900, another child is added.
            for (int i = currentPosition; i < getItemCount() && bottom < endBound + dy; i++) {
                Rect rect = getRectCache().rects.get(i);
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);

                if (rect == null) {
                    rect = new Rect();
                    getRectCache().rects.put(i, rect);
                }
                measureChildWithMargins(scrap, 0, 0);
                int width = getDecoratedMeasuredWidth(scrap);
                int height = getDecoratedMeasuredHeight(scrap);

                int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
                // 初始化view位置
                if (bottom == -1 && currentPosition == 0) {
                    int top = (int) (getPaddingTop() + (getContentHeight() - height) / 2f);
                    rect.set(left, top, left + width, top + height);
                } else {
                    rect.set(left, bottom, left + width, bottom + height);
                }
                layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
                bottom = rect.bottom;
                mLastItemPosition = i;
            }
        } else {
            int top = -1;
            if (getChildCount() > 0) {
                View fixView = getChildAt(0);
                currentPosition = getPosition(fixView) - 1;
                top = getDecoratedTop(fixView);
            }
            // dy is negative, so the start bound is lowered by the pending scroll before testing
            // the top child's edge.
            for (int i = currentPosition; i >= 0 && top > startBound + dy; i--) {
                Rect rect = getRectCache().rects.get(i);
                View scrap = recycler.getViewForPosition(i);
                addView(scrap, 0);
                if (rect == null) {
                    rect = new Rect();
                    getRectCache().rects.put(i, rect);
                }
                measureChildWithMargins(scrap, 0, 0);
                int width = getDecoratedMeasuredWidth(scrap);
                int height = getDecoratedMeasuredHeight(scrap);
                int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
                rect.set(left, top - height, left + width, top);
                layoutDecorated(scrap, rect.left, rect.top, rect.right, rect.bottom);
                top = rect.top;
                // Ends on the lowest position added, which is the topmost child.
                mFirstItemPosition = i;
            }
        }
    }


    /**
     * Get RecyclerView's content width.
     */
    private int getContentWidth() {
        // getWidth() minus both horizontal paddings; the result is negative when the paddings exceed getWidth().
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Get RecyclerView's content height
     */
    private int getContentHeight() {
        // getHeight() minus both vertical paddings.
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * 缓存View位置信息
     */
    final class RectCache {
        /**
         * Holds the last rect for each position, keyed by the index passed to recycler.getViewForPosition. offset
         * holds the amount returned by the latest scroll call.
         */
        public SparseArray<Rect> rects;
        int offset;

        /**
         * Starts empty, with offset 0 until the first scroll call stores a value.
         */
        public RectCache() {
            rects = new SparseArray<>();
            offset = 0;
        }
    }

    /**
     * Lazily creates the cache so the fill and scroll code can write rects before any reset has
     * run.
     */
    private RectCache getRectCache() {
        if (mRectCache == null) {
            mRectCache = new RectCache();
        }
        return mRectCache;
    }

    /**
     * Reports +1 toward the end when the target is at or after mFirstItemPosition, otherwise -1.
     * With no children it is always -1. Only the scroll axis gets a non-zero value, so
     * mFirstItemPosition 3 and target 5 give (1, 0) in a row.
     */
    @Override
    public final PointF computeScrollVectorForPosition(final int targetPosition) {
        int direction = -1;
        if (getChildCount() != 0 && targetPosition >= mFirstItemPosition) {
            direction = 1;
        }
        PointF result = new PointF();
        if (mOrientation == 0) {
            result.x = direction;
            result.y = 0;
        } else {
            result.x = 0;
            result.y = direction;
        }
        return result;
    }


    /**
     * Exactly one axis scrolls, chosen by mOrientation.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return mOrientation == 0;
    }

    @Override
    public final boolean canScrollVertically() {
        return mOrientation == 1;
    }

    /**
     * Returns the distance consumed. realOffset is the shift applied to children, so it has the
     * opposite sign.
     */
    @Override
    public final int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing to move, so no distance is consumed.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Reverse the real offset
        int realOffset = -delta;
        // Calculate the real offset value
        int middle = (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2
                + getOrientationHelper().getStartAfterPadding();
        // Only when the last item is attached can forward scrolling be cut short. It stops once
        // the last item's centre reaches middle. With middle 540, a last child at left 600 and
        // width 300 has its centre at 750, and 750 - 540 = 210. A delta of 100 is fully consumed,
        // but a centre at 580 allows only 40.
        if (delta > 0) {
            // dest fixed position is the last attach position
            // last attach position is getItemCount()-1
            if (getPosition(getChildAt(getChildCount() - 1)) == getItemCount() - 1) {
                View lastAttach = getChildAt(getChildCount() - 1);
                // we should fix the lastAttach VS the middle
                realOffset = (lastAttach.getRight() - lastAttach.getLeft()) / 2 + lastAttach.getLeft() - middle;
                // Compare the abs value.
                realOffset = Math.max(0, Math.min(delta, realOffset));
                realOffset = -realOffset;
            }
        } else {
            // Backward scrolling is limited once position 0 is attached. It stops when child 0's
            // centre reaches middle. If that centre is already at or right of middle, min(0, …)
            // yields 0 and nothing moves.
            if (mFirstItemPosition == 0) {
                // dest fixed position is the first attach position
                View fistAttach = getChildAt(0);
                realOffset = (fistAttach.getRight() - fistAttach.getLeft()) / 2 + fistAttach.getLeft() - middle;
                realOffset = Math.min(0, Math.max(delta, realOffset));
                realOffset = -realOffset;
            }
        }
        // Stores the consumed distance for this call.
        getRectCache().offset = -realOffset;
        // Children are filled and recycled before the offset, which is why fillByScroll tests
        // edges against bounds shifted by dy.
        fillByScroll(recycler, state, -realOffset);
        // Offset children views
        offsetChildrenHorizontal(realOffset);
        return -realOffset;
    }

    @Override
    public final int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing to move, so no distance is consumed.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // Reverse the real offset
        int realOffset = -delta;
        // Calculate the real offset value
        int middle = (getOrientationHelper().getEndAfterPadding() - getOrientationHelper().getStartAfterPadding()) / 2
                + getOrientationHelper().getStartAfterPadding();
        // Vertical twin of the block above: the same end clamping, measured with getDecoratedTop() and getDecoratedBottom() of
        // the edge children.
        if (delta > 0) {
            // dest fixed position is the last attach position
            // last attach position is getItemCount()-1
            if (getPosition(getChildAt(getChildCount() - 1)) == getItemCount() - 1) {
                View lastAttach = getChildAt(getChildCount() - 1);
                // we should fix the lastAttach VS the middle
                realOffset = (getDecoratedBottom(lastAttach) - getDecoratedTop(lastAttach)) / 2 + getDecoratedTop(lastAttach)
                        - middle;
                // Compare the abs value.
                realOffset = Math.max(0, Math.min(delta, realOffset));
                realOffset = -realOffset;
            }
        } else {
            if (mFirstItemPosition == 0) {
                // dest fixed position is the first attach position
                View fistAttach = getChildAt(0);
                realOffset = (getDecoratedBottom(fistAttach) - getDecoratedTop(fistAttach)) / 2 + getDecoratedTop(fistAttach)
                        - middle;
                realOffset = Math.min(0, Math.max(delta, realOffset));
                realOffset = -realOffset;
            }
        }
        // Stores the consumed distance, then fills before offsetting, in the same order as the
        // horizontal scroll.
        getRectCache().offset = -realOffset;
        fillByScroll(recycler, state, -realOffset);
        // Offset children views
        offsetChildrenVertical(realOffset);
        return -realOffset;
    }


    /**
     * Returns the cached helper for the current axis, creating it on first use.
     */
    private androidx.recyclerview.widget.OrientationHelper getOrientationHelper() {
        if (mOrientation == 0) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(this);
            }
            return mHorizontalHelper;
        } else {
            if (mVerticalHelper == null) {
                mVerticalHelper = androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(this);
            }
            return mVerticalHelper;
        }
    }


    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The target position is set on the scroller before startSmoothScroll(scroller) is called.
        PagerLayoutManager.CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * Smooth scroller that ends with the target's centre, margins included, on the container's
     * centre.
     */
    public static class CenterSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {

            // Each stays 0 for the axis that cannot scroll, so only one component is non-zero.
            int left = 0;
            int top = 0;

            if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) targetView.getLayoutParams();
                int childStart = getLayoutManager().getDecoratedLeft(targetView)
                        - lp.leftMargin;
                int childEnd = getLayoutManager().getDecoratedRight(targetView)
                        + lp.rightMargin;
                int containerStart = getLayoutManager().getPaddingLeft();
                int containerWidth = getLayoutManager().getWidth() - getLayoutManager().getPaddingRight() - containerStart;
                // With width 1080, no padding, and the child spanning 700..1000, the centre is
                // 850, so left = 540 - 850 = -310. The action below then scrolls by 310 to bring
                // the child to 540.
                left = (int) (containerWidth / 2f) - (childStart + (int) ((childEnd - childStart) / 2f));
            }

            if (getLayoutManager() != null && getLayoutManager().canScrollVertically()) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) targetView.getLayoutParams();
                int childStart = getLayoutManager().getDecoratedTop(targetView)
                        - lp.topMargin;
                int childEnd = getLayoutManager().getDecoratedBottom(targetView)
                        + lp.bottomMargin;
                int containerStart = getLayoutManager().getPaddingTop();
                int containerHeight = getLayoutManager().getHeight() - getLayoutManager().getPaddingBottom() - containerStart;
                top = (int) (containerHeight / 2f) - (childStart + (int) ((childEnd - childStart) / 2f));
            }
            final int dx = left;
            final int dy = top;
            // The deceleration time is based on the straight-line distance. No update is made when
            // that time is 0, for example when the target is already centred.
            final int distance = (int) Math.sqrt(dx * dx + dy * dy);
            final int time = calculateTimeForDeceleration(distance);
            if (time > 0) {
                action.update(-dx, -dy, time, mDecelerateInterpolator);
            }
        }
    }

    /**
     * Listener to find out the Selected item.
     */
    final class PageScrollListener extends RecyclerView.OnScrollListener {

        /**
         * The last state passed to onScrollStateChanged. 0 means idle.
         */
        int scrollState;
        /**
         * Set when the snapped position changes during a scroll, and cleared once scrolling stops
         * on that same position.
         */
        boolean pendingSnap;
        /**
         * Supplies the snap helper and the selection state that this listener reads and writes.
         */
        PagerLayoutManager layoutManager;

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The view the snap helper would settle on is treated as the current selection.
            final View snapView = layoutManager.mSnapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapView != null) {
                int adapterPosition = recyclerView.getLayoutManager().getPosition(snapView);
                // Only a new position moves the selected state. Repeated scroll callbacks at the
                // same position do nothing.
                if (adapterPosition != layoutManager.mPendingPosition) {

                    if (layoutManager.mSelectedView != null) {
                        layoutManager.mSelectedView.setSelected(false);
                    }
                    layoutManager.mSelectedView = snapView;
                    layoutManager.mSelectedView.setSelected(true);
                    layoutManager.mPendingPosition = adapterPosition;
                    // 0 表示滚动已停止
                    if (!layoutManager.mSelectionLocked && scrollState != 0) {
                        pendingSnap = true;
                    } else if (layoutManager.itemSelectListener != null) {
                        GalleryLayoutManager.OnItemSelectedListener listener = layoutManager.itemSelectListener;
                    }
                }
            }
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Stored so onScrolled can tell a settled list from a moving one.
            scrollState = newState;
            // 0 表示滚动已停止
            if (newState == 0) {
                final View snapView = layoutManager.mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView != null) {
                    int adapterPosition = recyclerView.getLayoutManager().getPosition(snapView);
                    // The selection was already moved during the scroll. Only the pendingSnap flag
                    // is consumed here.
                    if (adapterPosition == layoutManager.mPendingPosition) {
                        if (!layoutManager.mSelectionLocked
                                && layoutManager.itemSelectListener != null && pendingSnap) {
                            pendingSnap = false;
                            GalleryLayoutManager.OnItemSelectedListener listener = layoutManager.itemSelectListener;
                        }
                        return;
                    }
                    // Scrolling stopped on a position that onScrolled never recorded, so the
                    // selection is moved here instead.
                    if (layoutManager.mSelectedView != null) {
                        layoutManager.mSelectedView.setSelected(false);
                    }
                    layoutManager.mSelectedView = snapView;
                    layoutManager.mSelectedView.setSelected(true);
                    layoutManager.mPendingPosition = adapterPosition;
                    if (layoutManager.itemSelectListener != null) {
                        GalleryLayoutManager.OnItemSelectedListener listener = layoutManager.itemSelectListener;
                    }
                    return;
                }

            }

        }
    }

    public interface PageTransformer {

    }
}
