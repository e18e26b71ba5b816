/*
 * Takes an anchor's avatar bitmap, blurs it unless the current user is VIP, and sets it in the
 * anchor-avatar slot of a prepared RemoteViews. It then posts the custom notification through
 * NotifyManager.showCustomNotification, using the intents, silence flag and id map it was built
 * with.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.show.ShowImageCache;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.Map;

final class BlurAvatarListener implements ResponseCallback {
    final NotifyManager notifyManager;
    final RemoteViews   views;
    final PendingIntent contentIntent;
    final PendingIntent deleteIntent;
    final boolean       silent;
    final Map           map;
    BlurAvatarListener(NotifyManager notifyManager, RemoteViews views, PendingIntent contentIntent,
                       PendingIntent deleteIntent, boolean silent, Map map) {
        this.notifyManager = notifyManager;
        this.views = views;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.silent = silent;
        this.map = map;
    }

    @Override
    public void onResponse(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // With no cached user profile the avatar is always blurred. With one, the account state is
        // refreshed first and only non-VIP users get blurBitmap with 25, so a VIP sees the sharp
        // image.
        if (InfoCacheManager.getInstance().userProfile != null) {
            AccountUtils.refresh();
            bitmap = !AccountUtils.isVip() ? ShowImageCache.blurBitmap(bitmap, 25, false) : bitmap;
        } else {
            bitmap = ShowImageCache.blurBitmap(bitmap, 25, false);
        }

        this.views.setImageViewBitmap(R.id.iv_anchor_avatar, bitmap);
        NotifyManager.showCustomNotification(this.contentIntent, this.deleteIntent, this.views, this.silent, this.map);
    }
}
