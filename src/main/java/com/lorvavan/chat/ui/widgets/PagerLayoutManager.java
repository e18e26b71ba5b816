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
public class PagerLayoutManager extends RecyclerView.i implements RecyclerView.s.b_2 {
    RecyclerView mRecyclerView;
    /**
     * Position centred on a full layout pass; it is clamped into [0, r() - 1] before use.
     */
    private int mCurrentPosition;
    private GalleryLayoutManager.e_2 itemSelectListener;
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
     * When false, a selection change made while scrollState is not 0 is only marked as
     * pendingSnap, and it is settled once scrolling stops.
     */
    private boolean mSelectionLocked;
    /**
     * RecyclerView支持居中滚动
     */
    private androidx.recyclerview.widget.k mSnapHelper;
    /**
     * Created on demand by getRectCache and cleared only by resetState, so always read it through
     * getRectCache.
     */
    private RectCache mRectCache;
    private PagerLayoutManager.PageScrollListener mScrollListener;

    /**
     * Each helper is built lazily by getOrientationHelper, one per orientation.
     */
    private androidx.recyclerview.widget.j mHorizontalHelper;
    private androidx.recyclerview.widget.j mVerticalHelper;

    @Override
    public final RecyclerView.j a() {
        // mOrientation 1 stacks children vertically, so the default params fill the width; any
        // other value is laid out horizontally and fills the height.
        if (mOrientation == 1) {
            return new GalleryLayoutManager.d_2(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            return new GalleryLayoutManager.d_2(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final RecyclerView.j a(Context c, AttributeSet attrs) {
        return new GalleryLayoutManager.d_2(c, attrs);
    }

    @Override
    public final RecyclerView.j a(ViewGroup.LayoutParams lp) {
        // Params that carry margins go through the margin constructor so the margins are kept.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new GalleryLayoutManager.d_2((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new GalleryLayoutManager.d_2(lp);
        }
    }

    @Override
    public final boolean a(RecyclerView.j lp) {
        return lp instanceof GalleryLayoutManager.d_2;
    }

    @Override
    public final void c(RecyclerView.p recycler, RecyclerView.t state) {
        // The checks run in this order. With r() at 0, all state is dropped and nothing is laid
        // out. state.g skips the pass. A non-zero state.a() without state.f keeps the current
        // layout. Cached positions are reset only when there are no children or state.f is set.
        if (r() == 0) {
            resetState();
            a(recycler);
            return;
        } else if (state.g) {
            return;
        } else if (state.a() != 0 && !state.f) {
            return;
        } else if (p() == 0 || state.f) {
            resetState();
        }
        // Clamp the centre position: with r() = 5, 7 becomes 4 and -1 becomes 0. The first check
        // guarantees r() is at least 1 here.
        mCurrentPosition = Math.min(Math.max(0, mCurrentPosition), r() - 1);
        a(recycler);
        if (mOrientation == 0) {
            a(recycler);
            int startEdge = getOrientationHelper().b();
            int endEdge = getOrientationHelper().c();

            int currentPosition = mCurrentPosition;
            Rect rect = new Rect();
            // 首先给当前选中View以放置
            int parentContentHeight = getContentHeight();
            // The selected item is placed first, centred in the content area. Its neighbours are
            // then packed outward from its edges, so positions stay contiguous.
            View scrap = recycler.b(mCurrentPosition);
            b(scrap, 0);
            a(scrap, 0, 0);

            int width = d(scrap);
            int height = e(scrap);
            // Centring example: padding top 10, content height 600 and child height 200 give top =
            // 10 + 200 = 210.
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            int left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2f);
            rect.set(left, top, left + width, top + height);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
            // 缓存位置信息
            if (getRectCache().rects.get(currentPosition) == null) {
                // A new Rect is stored only when the position has none; otherwise the cached Rect
                // is updated in place.
                getRectCache().rects.put(currentPosition, rect);
            } else {
                getRectCache().rects.get(currentPosition).set(rect);
            }
            // 更新当前显示View的第一个View和最后一个View index
            mLastItemPosition = currentPosition;
            mFirstItemPosition = currentPosition;
            // 向左
            int leftEdge = f(scrap);
            int rightEdge = h(scrap);
            // Fill toward lower positions until the start edge is covered, then toward higher
            // positions until the end edge is.
            fillLeft(recycler, mCurrentPosition - 1, leftEdge, startEdge);
            // 向右
            fillRight(recycler, mCurrentPosition + 1, rightEdge, endEdge);
        } else {
            a(recycler);
            int startEdge = getOrientationHelper().b();
            int endEdge = getOrientationHelper().c();
            int currentPosition = mCurrentPosition;
            Rect rect = new Rect();
            // 首先给当前选中View以放置
            int parentContentWidth = getContentWidth();
            View scrap = recycler.b(mCurrentPosition);
            b(scrap, 0);
            a(scrap, 0, 0);

            int width = d(scrap);
            int height = e(scrap);
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            int top = (int) (getPaddingTop() + (getContentHeight() - height) / 2f);
            rect.set(left, top, left + width, top + height);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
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
            int topEdge = g(scrap);
            int bottomEdge = i(scrap);
            fillUp(recycler, mCurrentPosition - 1, topEdge, startEdge);
            // 向下
            fillDown(recycler, mCurrentPosition + 1, bottomEdge, endEdge);
        }
        // Only the presence of a transformer matters here. Every attached child goes through
        // computeScaleFraction with no pending offset.
        if (mPageTransformer != null) {
            for (int i = 0; i < p(); i++) {
                final View itemView = f(i);
                computeScaleFraction(itemView, 0);
            }
        }
        // mScrollListener is dereferenced without a check, so it must be set before the first pass
        // with items. The zero-distance call refreshes the snapped selection after layout.
        mScrollListener.a(mRecyclerView, 0, 0);
    }

    /**
     * Reduces the bookkeeping to a single centre position. A pending position other than -1
     * overrides the current one and is consumed here. The previously selected view is deselected.
     */
    private void resetState() {
        if (mRectCache != null) {
            mRectCache.rects.clear();
        }
        if (mPendingPosition != -1) {
            mCurrentPosition = mPendingPosition;
        }
        // With r() at 0 this yields -1, because max(0, x) is then capped at -1.
        mCurrentPosition = Math.min(Math.max(0, mCurrentPosition), r() - 1);
        mFirstItemPosition = mCurrentPosition;
        mLastItemPosition = mCurrentPosition;
        mPendingPosition = -1;
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
            mSelectedView = null;
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.b(recyclerView, positionStart, itemCount);
    }

    /**
     * 向左填充View
     */
    private void fillLeft(RecyclerView.p recycler, int currentPosition, int startLeft, int minLeft) {
        // Walks positions downward from currentPosition, putting each child's right edge at the
        // previous left edge. It stops at position 0 or once left reaches minLeft. Example:
        // startLeft 300, minLeft 0 and widths of 200 place children at [100,300] and [-100,100],
        // and then the loop stops.
        Rect rect = new Rect();
        View scrap;

        int parentContentHeight = getContentHeight();
        int left = startLeft;
        for (int i = currentPosition; i >= 0 && left > minLeft; --i) {
            // 从缓存中获取View
            scrap = recycler.b(i);
            // 将View添加至RecyclerView中，childIndex为0，但是View的位置还是由layout的位置决定
            b(scrap, 0);
            a(scrap, 0, 0);
            // 拿到测量宽高
            int width = d(scrap);
            int height = e(scrap);
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            rect.set(left - width, top, left, top + height);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
            left = rect.left;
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
    private void fillRight(RecyclerView.p recycler, int currentPosition, int startRight, int maxRight) {
        Rect rect = new Rect();
        View scrap;

        int parentContentHeight = getContentHeight();
        int right = startRight;
        // Mirror of fillLeft: walks upward while i < r() and right < maxRight, starting each child
        // at the previous right edge. mLastItemPosition ends on the last child placed.
        for (int i = currentPosition; i < r() && right < maxRight; ++i) {
            scrap = recycler.b(i);
            a(scrap);
            a(scrap, 0, 0);

            int width = d(scrap);
            int height = e(scrap);
            int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
            rect.set(right, top, right + width, top + height);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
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
    private void fillUp(RecyclerView.p recycler, int currentPosition, int startTop, int minTop) {
        // Vertical counterpart of fillLeft: stacks children above startTop, each centred
        // horizontally, until position 0 or until top reaches minTop.
        Rect rect = new Rect();
        View scrap;

        int parentContentWidth = getContentWidth();
        int top = startTop;
        for (int i = currentPosition; i >= 0 && top > minTop; --i) {
            scrap = recycler.b(i);
            b(scrap, 0);
            a(scrap, 0, 0);
            int width = d(scrap);
            int height = e(scrap);
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            rect.set(left, top - height, left + width, top);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
            top = rect.top;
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
    private void fillDown(RecyclerView.p recycler, int currentPosition, int startBottom, int maxBottom) {
        // Vertical counterpart of fillRight: stacks children below startBottom while i < r() and
        // bottom < maxBottom.
        Rect rect = new Rect();
        View scrap;

        int parentContentWidth = getContentWidth();
        int bottom = startBottom;
        for (int i = currentPosition; i < r() && bottom < maxBottom; ++i) {
            scrap = recycler.b(i);
            a(scrap);
            a(scrap, 0, 0);
            int width = d(scrap);
            int height = e(scrap);
            int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
            rect.set(left, bottom, left + width, bottom + height);
            a(scrap, rect.left, rect.top, rect.right, rect.bottom);
            bottom = rect.bottom;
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
    private void fillByScroll(RecyclerView.p recycler, RecyclerView.t state, int dy) {
        // Nothing is recycled or filled when r() is 0.
        if (r() == 0) {
            return;
        }

        if (mOrientation == 0) {
            int startBound = getOrientationHelper().b();
            int endBound = getOrientationHelper().c();

            // 回收不可见的View
            if (p() > 0) {
                View scrap;
                // Children are tested against the bounds after shifting them by dy, that is, where
                // they will be after the scroll. For dy >= 0, leading children that would end
                // before startBound are recycled, and mFirstItemPosition advances once per removed
                // child.
                if (dy >= 0) {
                    int removeCount = 0;
                    for (int i = 0; i < p(); i++) {
                        scrap = f(i + removeCount);
                        // 在RecyclerView的坐标系中
                        if (h(scrap) - dy < startBound) {
                            a(scrap, recycler);
                            mFirstItemPosition++;
                            removeCount--;
                        } else {
                            break;
                        }
                    }
                } else {
                    // For dy < 0, trailing children that would start past endBound are recycled,
                    // and mLastItemPosition drops once per removed child.
                    for (int i = (p() - 1); i >= 0; i--) {
                        scrap = f(i);
                        if (f(scrap) - dy > endBound) {
                            a(scrap, recycler);
                            mLastItemPosition--;
                        }
                    }
                }
            }

            // 填充可见的View
            int currentPosition = mFirstItemPosition;
            // 获取初始位置的上界和下界
            int parentContentHeight = getContentHeight();

            // Continue after the last attached child. With no children, filling starts at
            // mFirstItemPosition and right stays -1 as a marker.
            if (dy >= 0) {
                int right = -1;
                if (p() != 0) {
                    View fixView = f(p() - 1);
                    currentPosition = b(fixView) + 1;
                    right = h(fixView);
                }
                // Fill until the content reaches endBound + dy, the edge the scroll will expose.
                // For example, endBound 1080 and dy 50 fill up to 1130.
                for (int i = currentPosition; i < r() && right < endBound + dy; i++) {
                    Rect rect = getRectCache().rects.get(i);
                    View scrap = recycler.b(i);
                    a(scrap);

                    if (rect == null) {
                        rect = new Rect();
                        getRectCache().rects.put(i, rect);
                    }
                    a(scrap, 0, 0);

                    int width = d(scrap);
                    int height = e(scrap);

                    int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
                    // 初始化view位置
                    if (right == -1 && currentPosition == 0) {
                        // Nothing was attached and position 0 is next, so that item is centred
                        // instead of being placed at the -1 marker.
                        int left = (int) (getPaddingLeft() + (getContentWidth() - width) / 2f);
                        rect.set(left, top, left + width, top + height);
                    } else {
                        rect.set(right, top, right + width, top + height);
                    }
                    a(scrap, rect.left, rect.top, rect.right, rect.bottom);
                    right = rect.right;
                    mLastItemPosition = i;
                }
            } else {
                // Mirror for dy < 0: continue before the first attached child, putting each
                // child's right edge at the previous left edge.
                int left = -1;
                if (p() > 0) {
                    View fixView = f(0);
                    currentPosition = b(fixView) - 1;
                    left = f(fixView);
                }
                // dy is negative here. With startBound 0 and dy -50, filling goes on while left >
                // -50.
                for (int i = currentPosition; i >= 0 && left > startBound + dy; i--) {
                    Rect rect = getRectCache().rects.get(i);
                    View scrap = recycler.b(i);
                    b(scrap, 0);
                    if (rect == null) {
                        rect = new Rect();
                        getRectCache().rects.put(i, rect);
                    }
                    a(scrap, 0, 0);
                    int width = d(scrap);
                    int height = e(scrap);

                    int top = (int) (getPaddingTop() + (parentContentHeight - height) / 2f);
                    rect.set(left - width, top, left, top + height);

                    a(scrap, rect.left, rect.top, rect.right, rect.bottom);
                    left = rect.left;
                    mFirstItemPosition = i;
                }
            }
        } else {
            fillVerticalByScroll(recycler, state, dy);
        }

        // This runs after filling so that newly added children are included. dy is passed as the
        // offset still to be applied.
        if (mPageTransformer != null) {
            for (int i = 0; i < p(); i++) {
                final View itemView = f(i);
                computeScaleFraction(itemView, dy);
            }
        }
    }


    /**
     * 返回:[-1,1]
     */
    private float computeScaleFraction(View child, float deltaX) {
        // Returns the offset of the child's centre from the container centre, in units of the
        // child's own size, clamped to [-1, 1]. For example, width 300 with offset 150 gives 0.5,
        // and offset -450 gives -1. A zero-size child gives ±1 for a non-zero offset and NaN for a
        // zero offset, because float division does not throw.
        float fraction;
        int min;
        if (mOrientation == 0) {
            min = child.getWidth();
        } else {
            min = child.getHeight();
        }

        fraction = 1.0f * computeOffsetFromCenter(child, deltaX) / min;
        return Math.max(-1, Math.min(1, fraction));
    }


    /**
     * 计算View中线相对容器中线的偏移量
     */
    private int computeOffsetFromCenter(View child, float deltaX) {
        // The container centre is start plus half the span: b() 0 and c() 1080 give 540. A child
        // with left 400, width 300 and deltaX 0 then gives 150 + 400 - 540 = 10. deltaX is
        // subtracted so the pending scroll is counted. The half size uses integer division.
        final androidx.recyclerview.widget.j helper = getOrientationHelper();
        final int containerCenter = (helper.c() - helper.b()) / 2 + helper.b();
        if (mOrientation == 0) {
            return (int) (child.getWidth() / 2 - deltaX + child.getLeft() - containerCenter);
        }
        return (int) (child.getHeight() / 2 - deltaX + child.getTop() - containerCenter);
    }

    /**
     * 竖向方向的滑动{@link #fillByScroll(RecyclerView.p, RecyclerView.t, int)}
     */
    private void fillVerticalByScroll(RecyclerView.p recycler, RecyclerView.t state, int dy) {
        // Same recycle-then-fill steps as the horizontal branch of fillByScroll, but along the y
        // axis, with children centred horizontally.
        int startBound = getOrientationHelper().b();
        int endBound = getOrientationHelper().c();

        // 回收不可见的View
        if (p() > 0) {
            View scrap;
            if (dy >= 0) {
                int removeCount = 0;
                for (int i = 0; i < p(); i++) {
                    scrap = f(i + removeCount);
                    // 在RecyclerView的坐标系中
                    if (i(scrap) - dy < startBound) {
                        a(scrap, recycler);
                        mFirstItemPosition++;
                        removeCount--;
                    } else {
                        break;
                    }
                }
            } else {
                for (int i = (p() - 1); i >= 0; i--) {
                    scrap = f(i);
                    if (g(scrap) - dy > endBound) {
                        a(scrap, recycler);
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
            int bottom = -1;
            if (p() != 0) {
                View fixView = f(p() - 1);
                currentPosition = b(fixView) + 1;
                bottom = i(fixView);
            }
            // Fill until bottom reaches endBound + dy, the edge the scroll will expose.
            for (int i = currentPosition; i < r() && bottom < endBound + dy; i++) {
                Rect rect = getRectCache().rects.get(i);
                View scrap = recycler.b(i);
                a(scrap);

                if (rect == null) {
                    rect = new Rect();
                    getRectCache().rects.put(i, rect);
                }
                a(scrap, 0, 0);
                int width = d(scrap);
                int height = e(scrap);

                int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
                // 初始化view位置
                if (bottom == -1 && currentPosition == 0) {
                    // Nothing is attached and position 0 is next, so that item is centred
                    // vertically instead of being stacked below the -1 marker.
                    int top = (int) (getPaddingTop() + (getContentHeight() - height) / 2f);
                    rect.set(left, top, left + width, top + height);
                } else {
                    rect.set(left, bottom, left + width, bottom + height);
                }
                a(scrap, rect.left, rect.top, rect.right, rect.bottom);
                bottom = rect.bottom;
                mLastItemPosition = i;
            }
        } else {
            int top = -1;
            if (p() > 0) {
                View fixView = f(0);
                currentPosition = b(fixView) - 1;
                top = g(fixView);
            }
            // dy is negative here, so filling goes on while top > startBound + dy.
            for (int i = currentPosition; i >= 0 && top > startBound + dy; i--) {
                Rect rect = getRectCache().rects.get(i);
                View scrap = recycler.b(i);
                b(scrap, 0);
                if (rect == null) {
                    rect = new Rect();
                    getRectCache().rects.put(i, rect);
                }
                a(scrap, 0, 0);
                int width = d(scrap);
                int height = e(scrap);
                int left = (int) (getPaddingLeft() + (parentContentWidth - width) / 2f);
                rect.set(left, top - height, left + width, top);
                a(scrap, rect.left, rect.top, rect.right, rect.bottom);
                top = rect.top;
                mFirstItemPosition = i;
            }
        }
    }


    /**
     * Get RecyclerView's content width.
     */
    private int getContentWidth() {
        // D minus both horizontal paddings; the result is negative when the paddings exceed D.
        return D - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Get RecyclerView's content height
     */
    private int getContentHeight() {
        // E minus both vertical paddings.
        return E - getPaddingBottom() - getPaddingTop();
    }

    /**
     * 缓存View位置信息
     */
    final class RectCache {
        /**
         * Holds the last rect for each position, keyed by the index passed to recycler.b. offset
         * holds the amount returned by the latest scroll call.
         */
        public SparseArray<Rect> rects;
        int offset;

        public RectCache() {
            rects = new SparseArray<>();
            offset = 0;
        }
    }

    /**
     * Created on first use and then reused.
     */
    private RectCache getRectCache() {
        if (mRectCache == null) {
            mRectCache = new RectCache();
        }
        return mRectCache;
    }

    @Override
    public final PointF c(final int targetPosition) {
        // Direction toward targetPosition along the layout axis: +1 when children are attached and
        // target >= mFirstItemPosition, otherwise -1. With no children it always points backward.
        int direction = -1;
        if (p() != 0 && targetPosition >= mFirstItemPosition) {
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


    @Override
    public final boolean e() {
        return mOrientation == 0;
    }

    @Override
    public final boolean f() {
        return mOrientation == 1;
    }

    @Override
    public final int a(int delta, RecyclerView.p recycler, RecyclerView.t state) {
        // Returns the distance consumed. No children or a zero delta consumes nothing.
        if (p() == 0 || delta == 0) {
            return 0;
        }
        // Reverse the real offset
        int realOffset = -delta;
        // Calculate the real offset value
        int middle = (getOrientationHelper().c() - getOrientationHelper().b()) / 2
                + getOrientationHelper().b();
        // At the end of the data, the scroll is cut so the last item's centre stops at the middle.
        // Example: with middle 540, last child left 700 and width 200, the centre is 800 and the
        // limit is 260. Delta 400 consumes 260 and delta 100 consumes 100. A centre already left
        // of the middle consumes 0.
        if (delta > 0) {
            // dest fixed position is the last attach position
            // last attach position is r()-1
            if (b(f(p() - 1)) == r() - 1) {
                View lastAttach = f(p() - 1);
                // we should fix the lastAttach VS the middle
                realOffset = (lastAttach.getRight() - lastAttach.getLeft()) / 2 + lastAttach.getLeft() - middle;
                // Compare the abs value.
                realOffset = Math.max(0, Math.min(delta, realOffset));
                realOffset = -realOffset;
            }
        } else {
            // At the start, the first child's centre may not pass the middle. Example: with centre
            // 400 and middle 540, the limit is -140, so delta -300 consumes -140.
            if (mFirstItemPosition == 0) {
                // dest fixed position is the first attach position
                View fistAttach = f(0);
                realOffset = (fistAttach.getRight() - fistAttach.getLeft()) / 2 + fistAttach.getLeft() - middle;
                realOffset = Math.min(0, Math.max(delta, realOffset));
                realOffset = -realOffset;
            }
        }
        // The offset is recorded and the fill runs before children are shifted, so the fill uses
        // the pending offset to judge what will be visible.
        getRectCache().offset = -realOffset;
        fillByScroll(recycler, state, -realOffset);
        // Offset children views
        g(realOffset);
        return -realOffset;
    }

    @Override
    public final int b(int delta, RecyclerView.p recycler, RecyclerView.t state) {
        if (p() == 0 || delta == 0) {
            return 0;
        }
        // Reverse the real offset
        int realOffset = -delta;
        // Calculate the real offset value
        int middle = (getOrientationHelper().c() - getOrientationHelper().b()) / 2
                + getOrientationHelper().b();
        // Vertical twin of the block above: the same end clamping, measured with g() and i() of
        // the edge children.
        if (delta > 0) {
            // dest fixed position is the last attach position
            // last attach position is r()-1
            if (b(f(p() - 1)) == r() - 1) {
                View lastAttach = f(p() - 1);
                // we should fix the lastAttach VS the middle
                realOffset = (i(lastAttach) - g(lastAttach)) / 2 + g(lastAttach)
                        - middle;
                // Compare the abs value.
                realOffset = Math.max(0, Math.min(delta, realOffset));
                realOffset = -realOffset;
            }
        } else {
            if (mFirstItemPosition == 0) {
                // dest fixed position is the first attach position
                View fistAttach = f(0);
                realOffset = (i(fistAttach) - g(fistAttach)) / 2 + g(fistAttach)
                        - middle;
                realOffset = Math.min(0, Math.max(delta, realOffset));
                realOffset = -realOffset;
            }
        }
        getRectCache().offset = -realOffset;
        fillByScroll(recycler, state, -realOffset);
        // Offset children views
        h(realOffset);
        return -realOffset;
    }


    /**
     * One helper per orientation, created on first use and cached.
     */
    private androidx.recyclerview.widget.j getOrientationHelper() {
        if (mOrientation == 0) {
            if (mHorizontalHelper == null) {
                mHorizontalHelper = androidx.recyclerview.widget.j.a(this);
            }
            return mHorizontalHelper;
        } else {
            if (mVerticalHelper == null) {
                mVerticalHelper = androidx.recyclerview.widget.j.b(this);
            }
            return mVerticalHelper;
        }
    }


    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.t state, int position) {
        // The target position is set on the scroller before a(scroller) is called.
        PagerLayoutManager.CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.g = position;
        a(scroller);
    }

    /**
     * Smooth scroller that ends with the target centred in the padded content area instead of
     * aligned to an edge.
     */
    public static class CenterSmoothScroller extends androidx.recyclerview.widget.g_2 {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final void a(View targetView, RecyclerView.t state, RecyclerView.s.a_2 action) {

            int left = 0;
            int top = 0;

            // Compares the target's centre, margins included, with half the content width.
            // Example: content width 1080 and a child spanning 100..400 give centre 250, so left =
            // 540 - 250 = 290.
            if (this.i_3 != null && this.i_3.e()) {
                RecyclerView.j lp = (RecyclerView.j) targetView.getLayoutParams();
                int childStart = RecyclerView.i.f(targetView)
                        - lp.leftMargin;
                int childEnd = RecyclerView.i.h(targetView)
                        + lp.rightMargin;
                int containerStart = this.i_3.getPaddingLeft();
                int containerWidth = this.i_3.D - this.i_3.getPaddingRight() - containerStart;
                left = (int) (containerWidth / 2f) - (childStart + (int) ((childEnd - childStart) / 2f));
            }

            if (this.i_3 != null && this.i_3.f()) {
                RecyclerView.j lp = (RecyclerView.j) targetView.getLayoutParams();
                int childStart = RecyclerView.i.g(targetView)
                        - lp.topMargin;
                int childEnd = RecyclerView.i.i(targetView)
                        + lp.bottomMargin;
                int containerStart = this.i_3.getPaddingTop();
                int containerHeight = this.i_3.E - this.i_3.getPaddingBottom() - containerStart;
                top = (int) (containerHeight / 2f) - (childStart + (int) ((childEnd - childStart) / 2f));
            }
            // Both axes are combined into one straight-line distance to derive the duration. No
            // action is set when the time is not positive. dx and dy are negated so the target
            // moves toward the centre.
            final int dx = left;
            final int dy = top;
            final int distance = (int) Math.sqrt(dx * dx + dy * dy);
            final int time = a(distance);
            if (time > 0) {
                action.a(-dx, -dy, time, b);
            }
        }
    }

    /**
     * Listener to find out the Selected item.
     */
    final class PageScrollListener extends RecyclerView.n {

        /**
         * pendingSnap records a selection change made while moving; it is cleared once scrolling
         * stops on that position. layoutManager must be set before any callback, since it is used
         * without a check.
         */
        int scrollState;
        boolean pendingSnap;
        PagerLayoutManager layoutManager;

        /**
         * Runs on every scroll step. The item picked by mSnapHelper becomes the only view this
         * listener keeps selected, and mPendingPosition tracks its position.
         */
        @Override
        public final void a(RecyclerView recyclerView, int dx, int dy) {
            super.a(recyclerView, dx, dy);
            final View snapView = layoutManager.mSnapHelper.a(recyclerView.getLayoutManager());
            if (snapView != null) {
                int adapterPosition = recyclerView.getLayoutManager().b(snapView);
                // Skipping an unchanged position avoids re-toggling selection on each scroll step.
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
                        GalleryLayoutManager.e_2 listener = layoutManager.itemSelectListener;
                    }
                }
            }
        }

        /**
         * On idle, a snap onto the position already tracked only clears pendingSnap. A snap onto a
         * different position moves the selection to the snapped view.
         */
        @Override
        public final void a(RecyclerView recyclerView, int newState) {
            super.a(recyclerView, newState);
            scrollState = newState;
            // 0 表示滚动已停止
            if (newState == 0) {
                final View snapView = layoutManager.mSnapHelper.a(recyclerView.getLayoutManager());
                if (snapView != null) {
                    int adapterPosition = recyclerView.getLayoutManager().b(snapView);
                    if (adapterPosition == layoutManager.mPendingPosition) {
                        if (!layoutManager.mSelectionLocked
                                && layoutManager.itemSelectListener != null && pendingSnap) {
                            pendingSnap = false;
                            GalleryLayoutManager.e_2 listener = layoutManager.itemSelectListener;
                        }
                        return;
                    }
                    if (layoutManager.mSelectedView != null) {
                        layoutManager.mSelectedView.setSelected(false);
                    }
                    layoutManager.mSelectedView = snapView;
                    layoutManager.mSelectedView.setSelected(true);
                    layoutManager.mPendingPosition = adapterPosition;
                    if (layoutManager.itemSelectListener != null) {
                        GalleryLayoutManager.e_2 listener = layoutManager.itemSelectListener;
                    }
                    return;
                }

            }

        }
    }

    /**
     * Only whether mPageTransformer is non-null is ever checked.
     */
    public interface PageTransformer {

    }
}
