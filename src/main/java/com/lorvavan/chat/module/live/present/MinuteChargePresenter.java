/*
 * Adds a once-a-minute refresh to LiveChatPresenter. start runs onPause, which updates the room
 * view from getRemainingTime and schedules message 2 one minute later. Handling message 2 runs
 * onPause again, so the cycle repeats until release removes the pending message. sendGift also
 * starts a download of the gift's animation when the prop is not a known prefab and its file is
 * neither complete nor already downloading.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.os.Message;

import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.view.LiveRoomView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;

import java.util.concurrent.TimeUnit;

public final class MinuteChargePresenter extends LiveChatPresenter {

    public MinuteChargePresenter(Context context, LiveRoomView liveRoomView) {
        super(context, liveRoomView);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // per-minute tick message
            case 2:
                // Clearing queued ticks first leaves at most one pending tick, since onPause posts
                // a fresh one.
                handler.removeMessages(2);
                onPause();
                return true;
        }
        return false;
    }

    public final void onPause() {
        if (enabled) {
            int minute = getRemainingTime();
            if (!isOverThreshold(minute)) {
                // The minute count goes to setCurrentPage, and the same value in milliseconds goes
                // to setAnchorId; for example, 3 minutes becomes 180000.
                liveView.setCurrentPage(minute);

                long time = TimeUnit.MINUTES.toMillis(minute);
                liveView.setAnchorId(time);
            }
        }
        // The next tick is scheduled whether or not enabled is set, so ticks continue while
        // disabled.
        updateElapsedTime();
    }

    private void updateElapsedTime() {
        handler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public final void release() {
        super.release();
        // This cancels the pending tick so the one-minute cycle stops.
        handler.removeMessages(2);
    }

    @Override
    public final void start() {
        super.start();
        onPause();
    }

    @Override
    public final void sendGift(VCProto.VPBProp prop, String text, String customData) {
        super.sendGift(prop, text, customData);
        if (!GiftPrefabCache.isKnownProp(prop)) {
            if (!DownloadManager.isCompleted(prop.animateUrl)) {
                DownloadManager.getInstance();
                if (!DownloadManager.isDownloading(prop.animateUrl)) {
                    DownloadManager.getInstance();
                    DownloadManager.download(prop.animateUrl);
                }
            }
        }
    }
}
