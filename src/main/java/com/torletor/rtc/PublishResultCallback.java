/*
 * Reports a publish result to the CallManager's listener. On success it records publishTime and
 * adds one to the manager's streamCount. Together with onStreamAdded, this moves the call to
 * CHATING when the count reaches 2.
 */
package com.torletor.rtc;

import android.os.SystemClock;
import android.util.Log;

import com.torletor.signaling.ResultCallback;

public final class PublishResultCallback implements ResultCallback {
    final CallManager manager;

    public PublishResultCallback(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(Exception e) {
        if (manager.eventListener != null) {
            manager.eventListener.onPublishResult(false, e.toString());
        }
        e.printStackTrace();
    }

    @Override
    public final void onSuccess(Object result) {
        // streamCount is read outside countLock here, only for the log line.
        Log.w("sample-call", "publish chating flag = " + manager.streamCount);
        if (manager.eventListener != null) {
            manager.eventListener.onPublishResult(true, "");
        }
        manager.publishTime = SystemClock.elapsedRealtime();
        // Same lock and rule as onStreamAdded: whichever callback counts second sees 2 and fires
        // onCallEstablished.
        synchronized (manager.countLock) {
            ++manager.streamCount;
            new StringBuilder("publish success chating flag is ").append(manager.streamCount);
            if (manager.streamCount == 2) {
                ++manager.streamCount;
                manager.setState(CallManager.CallState.CHATING);
                if (manager.eventListener != null) {
                    manager.eventListener.onCallEstablished();
                }
            }
        }
    }
}
