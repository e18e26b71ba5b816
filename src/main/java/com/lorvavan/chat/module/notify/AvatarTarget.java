/*
 * Glide target for the current user's own avatar in a custom notification. When the bitmap is
 * ready, UIHelper.getCroppedBitmap crops it to the size given in dp (converted to pixels), and it
 * is set in the own-avatar slot of the shared RemoteViews. It posts nothing itself.
 */
package com.lorvavan.chat.module.notify;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

final class AvatarTarget extends SimpleTarget {
    final NotifyManager notifyManager;
    final RemoteViews  views;
    final int          size;
    AvatarTarget(NotifyManager notifyManager, RemoteViews views, int size) {
        this.notifyManager = notifyManager;
        this.views = views;
        this.size = size;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.views.setImageViewBitmap(R.id.iv_my_avatar,
                UIHelper.getCroppedBitmap(bitmap, NetworkUtils.dpToPx(this.size)));
    }
}
