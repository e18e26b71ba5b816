/*
 * Draws a drawable divider between the rows or columns of a RecyclerView that uses a
 * LinearLayoutManager, reading the orientation on every call. getItemOffsets reserves the
 * divider's intrinsic size before each item except the first. onDraw paints the drawable into that
 * gap, above or left of each visible child, plus optional dividers before the first and after the
 * last visible child. The bands outside the divider's left and right bounds are painted
 * dividerColor, so inset margins show a solid fill.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drawable divider
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A null drawable turns the decoration off: no offsets are reserved and nothing is drawn.
     */
    private Drawable divider;
    private boolean drawFirst = false;
    private boolean drawLast = false;
    /**
     * setInset sets both insets; assigning this field directly moves only the start edge.
     */
    public int inset = 0;
    private int insetEnd = 0;
    private int dividerColor = Color.WHITE;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, boolean drawFirst, boolean drawLast) {
        this(divider);
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // Adapter position 0, or -1 when the view has no position, gets no space, so nothing is
        // reserved above the first item.
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        int orientation = getOrientation(parent);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        int orientation = getOrientation(parent);
        int dividerSize = 0;
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerSize = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft() + inset;
            right = (parent.getWidth() - parent.getPaddingRight()) - insetEnd;
        } else {//horizontal
            dividerSize = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        final int childCount = parent.getChildCount();
        // Loops over visible child indexes, not adapter positions, so with drawFirst false the top
        // visible child gets no divider, whatever its position.
        for (int i = drawFirst ? 0 : 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider sits just above the child's top margin: a child at top 100 with
                // margin 4 and a 2px divider gets bounds 94 to 96.
                top = child.getTop() - params.topMargin - dividerSize;
                bottom = top + dividerSize;
            } else {
                left = child.getLeft() - params.leftMargin - dividerSize + inset;
                right = left + dividerSize;
            }


            fillAroundDivider(c, parent, left, right, top, bottom);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // The trailing divider goes below the last visible child; getItemOffsets reserves no space
        // for it.
        if (drawLast && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;
            }

            fillAroundDivider(c, parent, left, right, top, bottom);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints from x 0 to the divider's left edge and from its right edge to the parent width,
     * covering the inset gaps; a new Paint is built on each call.
     */
    private void fillAroundDivider(Canvas canvas, RecyclerView parent, int left, int right, int top, int bottom) {
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(dividerColor);
        //left
        canvas.drawRect(0, top, left, bottom, mPaint);
        //right
        canvas.drawRect(right, top, parent.getWidth(), bottom, mPaint);
    }

    private static int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            // GridLayoutManager extends LinearLayoutManager and passes this check; any other
            // layout manager makes both getItemOffsets and onDraw throw when a drawable is set.
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    public DividerItemDecoration setInset(int inset) {
        this.inset = inset;
        this.insetEnd = inset;
        return this;
    }
}
