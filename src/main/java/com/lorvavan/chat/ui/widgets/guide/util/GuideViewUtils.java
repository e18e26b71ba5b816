package com.lorvavan.chat.ui.widgets.guide.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class GuideViewUtils {

    private GuideViewUtils() {
    }

    /**
     * The bounds of target in the coordinates of root, or null without a target.
     */
    public static Rect getViewRect(ViewGroup root, View target) {
        if (root == null || target == null) {
            return null;
        }
        int[] rootLocation = new int[2];
        int[] targetLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        target.getLocationInWindow(targetLocation);
        int left = targetLocation[0] - rootLocation[0];
        int top = targetLocation[1] - rootLocation[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }
}
