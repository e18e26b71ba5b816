/*
 * Keeps one view's pending banners and shows the queue head on this handler's thread. The head
 * stays queued while it is on display. advance drops it and posts message 0, and handling that
 * message hands the new head, if any, to the view.
 */
package com.lorvavan.chat.module.notify;

import android.os.Handler;
import android.os.Message;

import co.weldania.core.types.Trumpet;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public final class TrumpetQueueHandler extends Handler {
    /**
     * Weak, so queued messages do not keep the view alive.
     */
    private WeakReference<TrumpetQueueView> viewRef;
    Queue<Trumpet> queue;

    public TrumpetQueueHandler(TrumpetQueueView view) {
        viewRef = new WeakReference<>(view);
        queue = new LinkedList<>();
    }

    public void advance() {
        queue.poll();
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        TrumpetQueueView view = viewRef.get();
        if (view != null) {
            Trumpet message = queue.peek();
            if (message != null) {
                view.setGift(message);
            }
        }
    }
}
