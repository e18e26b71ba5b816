package com.lorvavan.chat.module.download;

/**
 * Callbacks of one download task, delivered on the main thread. Each does nothing unless
 * overridden. progress and max are byte counts; speeds are in KB/s.
 */
public abstract class DownloadListener {

    protected void onStart(DownloadTask task) {
    }

    protected void onPaused(DownloadTask task, int progress, int max) {
    }

    protected void onProgress(DownloadTask task, int progress, int max) {
    }

    protected void onSpeedChanged(DownloadTask task, int current, int total) {
    }

    protected void onError(DownloadTask task, Throwable error) {
    }

    protected void onCompleted(DownloadTask task) {
    }
}
