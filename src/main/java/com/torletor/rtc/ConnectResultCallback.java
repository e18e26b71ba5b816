/*
 * Reports a signaling connect result to a CallManager. Success sets CONNECTED and notifies the
 * listener. Failure reports "connect failed" as a server disconnect, then runs hangUp.
 */
package com.torletor.rtc;

import com.torletor.signaling.ResultCallback;

public class ConnectResultCallback implements ResultCallback {
    final CallManager manager;

    public ConnectResultCallback(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(Exception e) {
        if (manager.eventListener != null) {
            manager.eventListener.onServerDisconnected("connect failed");
        }
        manager.hangUp();
    }

    @Override
    public final void onSuccess(Object result) {
        manager.setState(CallManager.CallState.CONNECTED);
        if (manager.eventListener != null) {
            manager.eventListener.onServerConnected();
        }
    }
}
