package com.lorvavan.chat.module.download.model;

/**
 * What DownloadManager reports about one url: its task id, status, sizes and local path.
 */
public final class DownloadTaskModel {
    public final int taskId;
    public final String url;
    public final int status;
    public final long totalSize;
    public final long downloadedSize;
    public final String path;

    private DownloadTaskModel(Builder builder) {
        this.taskId = builder.taskId;
        this.url = builder.url;
        this.status = builder.status;
        this.totalSize = builder.totalSize;
        this.downloadedSize = builder.downloadedSize;
        this.path = builder.filePath;
    }

    public static final class Builder {
        public int taskId;
        public String url;
        public int status;
        public long totalSize;
        public long downloadedSize;
        public String filePath;

        public DownloadTaskModel build() {
            return new DownloadTaskModel(this);
        }
    }
}
