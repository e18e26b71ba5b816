package com.torletor.media;

import android.content.Context;

/**
 * Runs on the session's executor: takes the shared peer connection factory for the session.
 */
public final class CallSession$1 implements Runnable {
    private final CallSession session;
    private final Context context;

    public CallSession$1(CallSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void run() {
        session.factory = MediaManager.getInstance().getFactory(context);
    }
}
