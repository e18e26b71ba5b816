package com.torletor.rtc;

/**
 * The connect callback under the name WebRtcManager uses; the work is ConnectResultCallback's.
 */
public final class CallManager$3 extends ConnectResultCallback {
    public CallManager$3(CallManager manager) {
        super(manager);
    }
}
