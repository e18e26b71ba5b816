package com.lorvavan.chat.support.mvvm.utility;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.NetworkUtils;

/**
 * Sizes of list rows and pager edges derived from the screen.
 */
public final class ScreenHelper {
    private static final ScreenHelper instance = new ScreenHelper();

    public static ScreenHelper getInstance() {
        return instance;
    }

    /**
     * Height of a row in the user lists (call history, recent payers).
     */
    public int getItemHeight() {
        return NetworkUtils.dpToPx(72);
    }

    /**
     * Side padding of a pager that lets the neighbouring pages show: a tenth of the screen width.
     */
    public static float getHorizontalPadding() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels / 10f;
    }
}
