package com.lorvavan.chat.module.download;

/**
 * Runs several tasks with one listener, either all at once or one after another (serial). A
 * serial batch goes on to the next task whether the last one completed or failed; count holds
 * how many have ended.
 */
public final class DownloadBatch {

    private final DownloadListener listener;
    public DownloadTask[] tasks;
    public boolean serial;
    public int count;

    public DownloadBatch(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (tasks == null || tasks.length == 0) {
            return;
        }
        if (!serial) {
            for (DownloadTask task : tasks) {
                task.setListener(listener).enqueue();
            }
            return;
        }
        for (DownloadTask task : tasks) {
            task.setListener(serialListener);
        }
        tasks[0].enqueue();
    }

    private void next() {
        count++;
        if (count < tasks.length) {
            tasks[count].enqueue();
        }
    }

    private final DownloadListener serialListener = new DownloadListener() {
        @Override
        protected void onStart(DownloadTask task) {
            listener.onStart(task);
        }

        @Override
        protected void onPaused(DownloadTask task, int progress, int max) {
            listener.onPaused(task, progress, max);
        }

        @Override
        protected void onProgress(DownloadTask task, int progress, int max) {
            listener.onProgress(task, progress, max);
        }

        @Override
        protected void onSpeedChanged(DownloadTask task, int current, int total) {
            listener.onSpeedChanged(task, current, total);
        }

        @Override
        protected void onError(DownloadTask task, Throwable error) {
            listener.onError(task, error);
            next();
        }

        @Override
        protected void onCompleted(DownloadTask task) {
            listener.onCompleted(task);
            next();
        }
    };
}
