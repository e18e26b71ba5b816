package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers and decorations for the lists the bindings set up.
 */
public final class RecyclerViewHelper {

    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    public static GridLayoutManager gridLayoutManager(Context context, int spanCount, int orientation) {
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    /**
     * Even gaps between grid cells (horizontal and vertical spacing in px); with includeEdge the
     * outer edges get the same gaps.
     */
    public static RecyclerView.ItemDecoration gridSpaceDecoration(final int spanCount, final int horizontalSpacing,
                                                                  final int verticalSpacing, final boolean includeEdge) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                if (includeEdge) {
                    outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
                    outRect.right = (column + 1) * horizontalSpacing / spanCount;
                    if (position < spanCount) {
                        outRect.top = verticalSpacing;
                    }
                    outRect.bottom = verticalSpacing;
                } else {
                    outRect.left = column * horizontalSpacing / spanCount;
                    outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                    if (position >= spanCount) {
                        outRect.top = verticalSpacing;
                    }
                }
            }
        };
    }

    /**
     * A one-pixel line under each item, inset from the start; the line before the first item and
     * after the last are drawn only when asked for.
     */
    public static RecyclerView.ItemDecoration listItemDividerDecoration(Context context, final boolean showFirst,
                                                                        final boolean showLast, final int inset) {
        final Paint paint = new Paint();
        paint.setColor(0x1F000000);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                if (position == 0 && showFirst) {
                    outRect.top = 1;
                }
                if (position < count - 1 || showLast) {
                    outRect.bottom = 1;
                }
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int count = state.getItemCount();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position == 0 && showFirst) {
                        canvas.drawRect(inset, child.getTop() - 1, parent.getWidth(), child.getTop(), paint);
                    }
                    if (position < count - 1 || showLast) {
                        canvas.drawRect(inset, child.getBottom(), parent.getWidth(), child.getBottom() + 1, paint);
                    }
                }
            }
        };
    }
}
