package com.lorvavan.chat.module.download.model;

/**
 * The engine's record of a finished task and the file it wrote.
 */
public final class DownloadedFileModel {
    public int taskId;
    public String url;
    public String filePath;

    public DownloadedFileModel(int taskId, String url, String filePath) {
        this.taskId = taskId;
        this.url = url;
        this.filePath = filePath;
    }
}
