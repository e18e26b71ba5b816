/*
 * Process-wide singleton, reached through InstanceHolder.INSTANCE, that keeps rating-prompt state:
 * the current activity, a subscription, flags and the first home-entry time. showRatingIfNeeded
 * opens the enjoy screen once for non-anchor users after more than one match and stores the shown
 * flag in ConfigManager.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;

public final class RatingManager {

    public WeakReference<VideoChatActivity> activityRef;
    public Disposable ratingDisposable;

    public boolean rateShown = false;
    public boolean rateDismissed = false;
    public boolean ratingBlocked = false;
    public long firstEnterHomeTime = 0L;

    private RatingManager() {
    }

    /**
     * holder class for singleton object instance
     */
    public static final class InstanceHolder {
        public static RatingManager INSTANCE = new RatingManager();
    }

    /**
     * Returns null when no main info is cached, and also when the cached response has no
     * ratingInfo.
     */
    public static VCProto.RatingInfo getRatingInfo() {
        VCProto.MainInfoResponse mainInfoResponse = InfoCacheManager.getInstance().getMainInfo();
        if (null != mainInfoResponse) {
            return mainInfoResponse.ratingInfo;
        }
        return null;
    }

    public final void showRatingIfNeeded(Activity activity, int matchCount, String page) {
        if (!rateShown) {
            if (!InfoCacheManager.isCurrentUserAnchor()) {
                VCProto.RatingInfo ratingInfo = getRatingInfo();
                // A missing rating config is treated like plan 1; any other plan skips this path.
                // matchCount must be at least 2, so a count of 1 does nothing and rateShown stays
                // false.
                if (ratingInfo == null || ratingInfo.plan == 1) {
                    if (matchCount > 1) {
                        rateShown = true;
                        ConfigManager.getInstance().putBoolean("rate_showed", rateShown);
                        RateEnjoyActivity.start(activity, page);
                    }
                }
            }
        }
    }
}
