package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drawable divider in gridLayout
 */
public final class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable paints every strip; its intrinsic height is also the gap reserved right of and
     * below each cell, so both gaps are equal.
     */
    private Drawable divider;
    private int dividerHeight;

    public GridDividerItemDecoration(Context context, @DrawableRes int resId) {
        divider = context.getResources().getDrawable(resId);
        dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * @param parent current recyclerView
     * @return grid span count, or -1 when the layout manager is not a grid
     */
    private static int getSpanCount(RecyclerView parent) {
        // find how many columns the grid has
        int spanCount = -1;
        // Callers use this only inside their grid branches, so the -1 never reaches a modulo
        // there.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * The four-argument overload reaches this one through super. The adapter must already be set.
     */
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        outRect.set(0, 0, dividerHeight, dividerHeight);

        // No bottom divider for the last row and no right divider for the last column
        if (isLastRow(parent, position, spanCount, itemCount)) {
            outRect.bottom = 0;
        }
        if (isLastColumn(parent, position, spanCount, itemCount)) {
            outRect.right = 0;
        }
    }

    /**
     * @return whether the current item is in the last row
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Start of the last row: 10 items in 3 spans give 9, so only position 9 is in the last
            // row; 9 items in 3 spans give 6.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (position >= childCount) {// The current item is in the last row
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager Use orientation to distinguish row/column
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // If the current item is in the last row, return true
                if (position >= childCount) {
                    return true;
                }
            } else {
                // Horizontal: the item ends a row when (position + 1) is a multiple of spanCount
                return (position + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * @return whether the current item is in the last column
     */
    private boolean isLastColumn(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Column comes from the position alone, assuming one span per item: with 3 spans,
            // positions 2, 5 and 8 end rows.
            if ((position + 1) % spanCount == 0) {// If the current item is in the last column of each row, return true
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager Use orientation to distinguish row/column
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (position + 1) % spanCount == 0;
            } else {
                // Horizontal staggered grids swap rows and columns, so the last-row arithmetic
                // picks the last column here.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
                // Horizontal: items of the last block are in the last column
                if (position >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * super reads the view's layout position and calls the position-based overload above.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // the decoration should be added to both the bottom and right side of each cell in the grid to divide it.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left = child.getLeft() - params.leftMargin;
            // Widened by the drawable's width so the bottom strip also covers the corner beside
            // the right strip.
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            // The adapter position picks the children of the first row. A non-grid -1 marks none.
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < getSpanCount(parent)) {
                // top divider for the children of the first row
                divider.setBounds(left, child.getTop(), right, child.getTop() + dividerHeight);
                divider.draw(c);
            }
        }

        // and also from the right edge (anywhere that follows in a row after another cell immediately to the right)
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
