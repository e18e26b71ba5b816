/*
 * Computes per-item offsets that give a grid even gaps, taking the column as the adapter position
 * modulo spanCount, so each item must fill exactly one span. spacing sets the left and right gaps
 * and verticalSpacing sets the top and bottom ones. Sides are mirrored when NetworkUtils.isRtl
 * returns true.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.utility.NetworkUtils;

@SuppressWarnings("unused")
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int verticalSpacing;

    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing,
                                     boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        //equal spacing layout
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30 give left/right pairs of 30/10, 20/20 and
            // 10/30 for the three columns, so the outer edges and each gap between columns are 30.
            if (NetworkUtils.isRtl()) {
                outRect.right = spacing - column * spacing / spanCount;
                outRect.left = (column + 1) * spacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }

            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Without edges the same numbers give 0/20, 10/10 and 20/0: inner gaps stay 30 and the
            // outer edges get nothing.
            if (NetworkUtils.isRtl()) {
                outRect.right = spacing * column / spanCount;
                outRect.left = spacing - (column + 1) * spacing / spanCount;
            } else {
                outRect.left = spacing * column / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            // Only rows after the first get top space, so vertical gaps appear between rows and
            // not above the first row or below the last.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
