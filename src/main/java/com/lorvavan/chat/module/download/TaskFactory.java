package com.lorvavan.chat.module.download;

/**
 * Makes the engine's tasks.
 */
public class TaskFactory {

    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }
}
