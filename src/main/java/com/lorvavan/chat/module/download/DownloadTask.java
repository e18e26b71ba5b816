package com.lorvavan.chat.module.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvavan.chat.module.download.util.DownloadFiles;
import com.lorvavan.chat.module.download.util.DownloadLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One url downloaded over HTTP into a temp file next to its target, renamed on completion. A
 * paused task keeps its temp file and resumes from it with a Range request.
 * Status: 0 invalid, 1 pending, 6 started, 2 connected, 3 progress, -3 completed, -1 error,
 * -2 paused.
 */
public class DownloadTask implements Runnable, Comparable<DownloadTask> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private DownloadListener listener;
    private int priority;
    private int maxSpeed;
    private String path;
    private int id;
    volatile byte status;
    volatile long downloadedBytes;
    volatile long totalBytes;
    private volatile boolean paused;
    private Handle handle;

    protected DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTask setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * In KB/s; zero or less means no limit.
     */
    public DownloadTask setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        return this;
    }

    /**
     * With pathAsDirectory the file goes into dir under the name made from the url; otherwise
     * dir is the file path itself.
     */
    public DownloadTask setDownloadDir(String dir, boolean pathAsDirectory) {
        this.path = pathAsDirectory ? DownloadFiles.buildPath(dir, DownloadFiles.getFileName(url)) : dir;
        this.id = DownloadFiles.computeTaskId(url, pathAsDirectory ? dir : new File(dir).getParent());
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The key callers bind views to: the tag when it is a string, else the url.
     */
    public String getKey() {
        return tag instanceof String ? (String) tag : url;
    }

    public int getId() {
        return id;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * Queues the task on the engine. A task already queued or running is not queued twice.
     */
    public void enqueue() {
        if (path == null) {
            setDownloadDir(DownloadFiles.getDefaultSaveDir(), true);
        }
        if (handle != null) {
            return;
        }
        paused = false;
        status = 1;
        handle = new Handle(this);
        TaskList.Holder.INSTANCE.add(handle);
        DownloadEngine.getInstance().execute(this);
    }

    public void pause() {
        paused = true;
    }

    @Override
    public int compareTo(DownloadTask other) {
        return other.priority - priority;
    }

    @Override
    public void run() {
        DownloadEngine engine = DownloadEngine.getInstance();
        String tempPath = DownloadFiles.getTempPath(path);
        HttpURLConnection connection = null;
        Runnable done = null;
        try {
            if (paused) {
                throw new PausedException();
            }
            status = 6;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(DownloadTask.this);
                }
            });
            new File(path).getParentFile().mkdirs();
            File temp = new File(tempPath);
            long offset = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("http " + code + " for " + url);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            }
            status = 2;
            long length = connection.getContentLengthLong();
            totalBytes = length < 0 ? -1 : offset + length;
            downloadedBytes = offset;
            engine.updateDownloading(this);
            byte[] buffer = new byte[8192];
            long start = SystemClock.uptimeMillis();
            long startBytes = offset;
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (paused) {
                        throw new PausedException();
                    }
                    out.write(buffer, 0, read);
                    downloadedBytes += read;
                    status = 3;
                    limitSpeed(start, downloadedBytes - startBytes);
                    final int progress = (int) downloadedBytes;
                    final int max = (int) totalBytes;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(DownloadTask.this, progress, max);
                        }
                    });
                }
            }
            File target = new File(path);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + tempPath + " to " + path);
            }
            final long elapsed = Math.max(1, SystemClock.uptimeMillis() - start);
            final int speed = (int) ((downloadedBytes - startBytes) / elapsed);
            status = -3;
            engine.onFinished(this);
            done = new Runnable() {
                @Override
                public void run() {
                    listener.onSpeedChanged(DownloadTask.this, speed, speed);
                    listener.onCompleted(DownloadTask.this);
                }
            };
        } catch (PausedException e) {
            status = -2;
            engine.updateDownloading(this);
            final int progress = (int) downloadedBytes;
            final int max = (int) totalBytes;
            done = new Runnable() {
                @Override
                public void run() {
                    listener.onPaused(DownloadTask.this, progress, max);
                }
            };
        } catch (final Exception e) {
            DownloadLog.d(this, "download %s failed: %s", url, e);
            status = -1;
            engine.updateDownloading(this);
            done = new Runnable() {
                @Override
                public void run() {
                    listener.onError(DownloadTask.this, e);
                }
            };
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            TaskList.Holder.INSTANCE.remove(handle);
            handle = null;
            if (done != null) {
                post(done);
            }
        }
    }

    private void limitSpeed(long start, long bytes) throws InterruptedException {
        if (maxSpeed <= 0) {
            return;
        }
        long due = bytes / maxSpeed * 1000 / 1024;
        long elapsed = SystemClock.uptimeMillis() - start;
        if (due > elapsed) {
            Thread.sleep(due - elapsed);
        }
    }

    private void post(Runnable callback) {
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    private static final class PausedException extends Exception {
    }

    /**
     * The entry of a queued or running task in the TaskList.
     */
    public static final class Handle {
        private final DownloadTask task;

        Handle(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }
    }
}
