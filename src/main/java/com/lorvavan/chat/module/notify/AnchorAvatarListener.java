/*
 * Takes the anchor's circular avatar bitmap from an asynchronous load and sets it in the
 * anchor-avatar slot of a prepared RemoteViews. It then posts that view as a custom notification
 * through NotifyManager.showCustomNotification. The click and delete intents, the flag that
 * silences the alert, and the map used to pick the notification id all come from the constructor.
 */
package com.lorvavan.chat.module.notify;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.Map;

final class AnchorAvatarListener implements ResponseCallback {
    final NotifyManager notifyManager;
    final RemoteViews   views;
    final PendingIntent contentIntent;
    final PendingIntent deleteIntent;
    final boolean       silent;
    final Map           map;
    AnchorAvatarListener(NotifyManager notifyManager, RemoteViews views, PendingIntent contentIntent,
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
        this.views.setImageViewBitmap(R.id.iv_anchor_avatar, bitmap);
        NotifyManager.showCustomNotification(this.contentIntent, this.deleteIntent, this.views, this.silent, this.map);
    }
}
