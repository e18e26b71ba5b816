package com.zenralix.base.thread;

import android.os.HandlerThread;

/**
 * One shared background looper thread for work that must not run on the main thread.
 */
public final class WorkerThread extends HandlerThread {

    private static WorkerThread instance;

    private WorkerThread() {
        super("zenralix-worker");
    }

    public static synchronized WorkerThread getInstance() {
        if (instance == null) {
            instance = new WorkerThread();
            instance.start();
        }
        return instance;
    }
}
