/*
 * Decides, each time it is invoked, whether to open the rating screen over the current activity.
 * It reads the activity and the first home-entry time from the RatingManager and requires the
 * configured delay to have passed. It then checks that rating was not shown before, that the user
 * is not an anchor, and that the activity is alive and is none of the excluded screens.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Intent;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;

import io.reactivex.functions.Consumer;

public final class RatingCheckConsumer implements Consumer {
    final RatingManager ratingManager;
    final VCProto.RatingInfo ratingInfo;

    public RatingCheckConsumer(RatingManager ratingManager, VCProto.RatingInfo ratingInfo) {
        this.ratingManager = ratingManager;
        this.ratingInfo = ratingInfo;
    }

    @Override
    public void accept(Object result) throws Exception {
        // activityRef may be null or cleared, which leaves videoChatActivity null. isActivityAlive
        // then decides, and no dialog is shown for a null activity.
        VideoChatActivity videoChatActivity = null;
        if (null != ratingManager.activityRef) {
            videoChatActivity = ratingManager.activityRef.get();
        }

        boolean showDialog = false;

        // Math.abs keeps the gap positive even if the clock reads earlier than firstEnterHomeTime.
        long timeDifference = Math.abs(System.currentTimeMillis() - ratingManager.firstEnterHomeTime);
        // delayTime is in seconds, so 30 requires a 30000 ms gap since firstEnterHomeTime.
        if (timeDifference >= ratingInfo.delayTime * 1000) {
            showDialog = !ratingManager.rateShown
                    && !InfoCacheManager.isCurrentUserAnchor()
                    && UIHelper.isActivityAlive(videoChatActivity)
                    && !(videoChatActivity instanceof LoginActivity)
                    && !(videoChatActivity instanceof LiveActivity)
                    && !(videoChatActivity instanceof MessageChatActivity)
                    && !(videoChatActivity instanceof VideoActivity)
                    && !(videoChatActivity instanceof DisplayPictureActivity)
                    && !(videoChatActivity instanceof VideoPhotoActivity);
        }

        if (showDialog) {
            // When sight is enabled, the screen is not opened and rateShown stays false, yet the
            // subscription below is still disposed.
            if (!InfoCacheManager.isSightEnabled()) {
                ratingManager.rateShown = true;
                // Persists the shown flag under rate_showed, the same key RatingManager writes.
                ConfigManager.getInstance().putBoolean("rate_showed", ratingManager.rateShown);
                videoChatActivity.startActivity(new Intent(videoChatActivity, RatingActivity.class));
                videoChatActivity.overridePendingTransition(0, 0);
            }

            // Disposes ratingManager.ratingDisposable once the conditions hold. While they fail,
            // it is left running.
            UIHelper.dispose(ratingManager.ratingDisposable);
        }
    }
}
