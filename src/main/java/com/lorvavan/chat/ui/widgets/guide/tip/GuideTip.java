package com.lorvavan.chat.ui.widgets.guide.tip;

import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.guide.GuideHelper;

/**
 * Places a guide item's tip view by the margins its shape worked out.
 */
public class GuideTip {

    public void applyLayout(GuideHelper.ItemClickCallback callback, FrameLayout.LayoutParams params) {
        params.leftMargin = (int) callback.leftMargin;
        params.topMargin = (int) callback.topMargin;
        params.rightMargin = (int) callback.rightMargin;
        params.bottomMargin = (int) callback.bottomMargin;
        params.gravity = callback.gravity;
    }
}
