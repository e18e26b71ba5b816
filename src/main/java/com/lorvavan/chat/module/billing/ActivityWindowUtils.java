/*
 * Helpers for activities that can appear as a bottom sheet: isWindowMode reads the "windowMode"
 * boolean extra from the launching intent, and applyDialogLayout sizes the window to full screen
 * width and anchors it at the bottom.
 */
package com.lorvavan.chat.module.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvavan.chat.utility.NetworkUtils;

public final class ActivityWindowUtils {

    public static boolean isWindowMode(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getBooleanExtra("windowMode", false);
        }
        return false;
    }

    public static void applyDialogLayout(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Height is 80% of the screen height from NetworkUtils, truncated to int; for example,
        // 2000 px gives 1600.
        lp.height = (int) (NetworkUtils.getScreenHeight() * 0.8);
        lp.width = NetworkUtils.getScreenWidth();
        activity.getWindow().setAttributes(lp);
        activity.getWindow().setGravity(Gravity.BOTTOM);
    }
}
