package com.torletor.media;

import android.content.Context;

/**
 * Runs on the session's executor: takes the shared peer connection factory for the session.
 */
public final class CallSessionFactoryTask implements Runnable {
    private final CallSession session;
    private final Context context;

    public CallSessionFactoryTask(CallSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void run() {
        session.factory = MediaManager.getInstance().getFactory(context);
    }
}
