package com.lorvavan.chat.module.download.model;

import com.lorvavan.chat.module.download.util.DownloadFiles;

/**
 * The engine's record of a task that has not finished: where it writes and how far it got.
 */
public final class DownloadingFileModel {
    public int taskId;
    public String url;
    public String dir;
    public String fileName;
    public byte status;
    public long totalBytes;
    public long downloadedBytes;

    public String getFilePath() {
        return DownloadFiles.buildPath(dir, fileName);
    }
}
