/*
 * RecyclerView decoration giving every item the same left and right spacing and a top gap between
 * items, with none above the first item.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;


    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Can be NO_POSITION (-1) for an item being removed, which then gets the normal top gap.
        int pos = parent.getChildAdapterPosition(view);
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;

        // With verticalSpacing 12, item 0 gets top 0 and items 1, 2 and on get top 12; the bottom
        // offset is never set.
        if (pos == 0) {
            outRect.top = 0;
        } else {
            outRect.top = verticalSpacing;
        }

    }


}
