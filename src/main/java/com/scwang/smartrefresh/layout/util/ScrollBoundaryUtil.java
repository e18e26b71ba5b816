package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public final class ScrollBoundaryUtil {

    /**
     * Walks down from the given view along the children hit by the touch event until it finds
     * a visible view that can scroll up but not down.
     *
     * @param container view to start with
     * @param e         touch event in the coordinates of container
     * @return true if such a view was found
     */
    public static boolean canTouchedViewScrollUpOnly(View container, MotionEvent e) {
        // Descends while the view can scroll down, cannot scroll up, or is not visible. It stops
        // at the first visible view that scrolls up but not down.
        outer:
        while (canScrollDown(container) || !canScrollUp(container) || container.getVisibility() != View.VISIBLE) {
            // A view with no children, or a null event, gives no point to follow, so the search
            // fails.
            if (!(container instanceof ViewGroup) || e == null) { // only search subviews if we have touch events
                return false;
            }
            ViewGroup parent = (ViewGroup) container;
            int count = parent.getChildCount();
            // Receives the shift from parent coordinates to the coordinates of the child that was
            // hit.
            PointF offset = new PointF();
            // Children are tested in index order and the first hit wins, whatever the drawing
            // order.
            for (int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                if (isTransformedTouchPointInView(parent, child, e.getX(), e.getY(), offset)) {
                    // Shifts a copy, so the caller's event keeps its own coordinates.
                    e = MotionEvent.obtain(e);
                    e.offsetLocation(offset.x, offset.y);
                    container = child;
                    continue outer;
                }
            }
            // No visible child lies under the point, so nothing below can qualify.
            return false;
        }
        return true;
    }

    /**
     * Whether the view can scroll up.
     */
    public static boolean canScrollUp(View scrollDelegate) {
        // Before API 14 canScrollVertically is not used, so list position and scrollY are checked
        // instead.
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (scrollDelegate instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) scrollDelegate;
                // Can scroll up when an item above is hidden or the first child starts above the
                // top padding. An empty list never can.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return scrollDelegate.getScrollY() > 0;
            }
        } else {
            return scrollDelegate.canScrollVertically(-1);
        }
    }

    /**
     * Whether the view can scroll down.
     */
    public static boolean canScrollDown(View scrollDelegate) {
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (scrollDelegate instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) scrollDelegate;
                return absListView.getChildCount() > 0
                        && (absListView.getLastVisiblePosition() < absListView.getChildCount() - 1
                        || absListView.getChildAt(absListView.getChildCount() - 1)
                        .getBottom() > absListView.getPaddingBottom());
            } else {
                // Without a list, only a negative scrollY counts as room to scroll down.
                return scrollDelegate.getScrollY() < 0;
            }
        } else {
            return scrollDelegate.canScrollVertically(1);
        }
    }

    /**
     * Transforms the given touch position to the child's local coordinates
     * and returns whether the child is underneath it.
     * Caveat: This doesn't take z-order into account.
     * @param container Direct parent of the <code>child</code> View.
     * @param child Child View to test.
     * @param x X position in the coordinates of <code>container</code>.
     * @param y Y position in the coordinates of <code>container</code>.
     * @param outLocation Stores returned (offset, offset) transform if the <code>child</code>
     *                    is hit by the point (x, y).
     * @return True if the given child is hit by the point (x, y).
     */
    public static boolean isTransformedTouchPointInView(ViewGroup container, View child, float x, float y, PointF outLocation) {
        if (child.getVisibility() != View.VISIBLE) return false;
        final float[] localXY = {x, y};
        transformPointToViewLocal(container, child, localXY);
        boolean inBounds = pointInView(child, localXY[0], localXY[1], 0f);
        if (inBounds) {
            // The stored difference is what the caller adds to the event to move into the child's
            // coordinates.
            if (outLocation != null) outLocation.set(localXY[0] - x, localXY[1] - y);
            return true;
        }
        return false;
    }

    private static boolean pointInView(View view, float localX, float localY, float slop) {
        float minX = -slop;
        float minY = -slop;
        float maxX = view.getWidth() + slop;
        float maxY = view.getHeight() + slop;
        // Left and top edges count as inside; right and bottom edges do not. Slop widens every
        // side, and callers pass 0.
        return localX >= minX && localY >= minY && localX < maxX && localY < maxY;
    }

    private static void transformPointToViewLocal(ViewGroup parent, View child, float[] parentToChildXY) {
        // Example: parent scrollY 100 and child top 40 turn y 10 into 10 + 100 - 40 = 70.
        float offsetX = parent.getScrollX() - child.getLeft();
        float offsetY = parent.getScrollY() - child.getTop();
        parentToChildXY[0] += offsetX;
        parentToChildXY[1] += offsetY;
    }

}
