package com.lorvavan.chat.module.download;

import android.content.Context;
import android.text.TextUtils;

import com.lorvavan.chat.module.download.model.DownloadedFileModel;
import com.lorvavan.chat.module.download.model.DownloadingFileModel;
import com.lorvavan.chat.module.download.util.DownloadFiles;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs download tasks on a small thread pool, higher priority first, and keeps the records of
 * unfinished and finished tasks by task id. setup() or init() must run before getInstance().
 */
public final class DownloadEngine {

    private static final int THREADS = 3;

    private static Settings settings;
    private static DownloadEngine instance;

    private final Context context;
    private ThreadPoolExecutor executor;
    private final Map<Integer, DownloadingFileModel> downloading = new HashMap<>();
    private final Map<Integer, DownloadedFileModel> downloaded = new HashMap<>();

    private DownloadEngine(Context context) {
        this.context = context;
    }

    /**
     * Settings read when tasks are made.
     */
    public static final class Settings {
        public TaskFactory taskFactory;
    }

    public static synchronized Settings setup(Context context) {
        init(context);
        return settings;
    }

    public static synchronized void init(Context context) {
        if (settings == null) {
            settings = new Settings();
        }
        if (instance == null) {
            instance = new DownloadEngine(context.getApplicationContext());
        }
    }

    public static synchronized DownloadEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DownloadEngine.init() has not been called");
        }
        return instance;
    }

    public static synchronized void start() {
        DownloadEngine engine = getInstance();
        if (engine.executor == null) {
            engine.executor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>());
            engine.executor.allowCoreThreadTimeOut(true);
        }
    }

    public DownloadTask newTask(String url) {
        TaskFactory factory = settings.taskFactory != null ? settings.taskFactory : new TaskFactory();
        return factory.create(url);
    }

    void execute(DownloadTask task) {
        start();
        updateDownloading(task);
        executor.execute(task);
    }

    synchronized void updateDownloading(DownloadTask task) {
        DownloadingFileModel model = downloading.get(task.getId());
        if (model == null) {
            model = new DownloadingFileModel();
            model.taskId = task.getId();
            model.url = task.getUrl();
            File file = new File(task.getPath());
            model.dir = file.getParent();
            model.fileName = file.getName();
            downloading.put(task.getId(), model);
        }
        model.status = task.status;
        model.totalBytes = task.totalBytes;
        model.downloadedBytes = task.downloadedBytes;
    }

    synchronized void onFinished(DownloadTask task) {
        downloading.remove(task.getId());
        downloaded.put(task.getId(), new DownloadedFileModel(task.getId(), task.getUrl(), task.getPath()));
    }

    /**
     * The status of a queued or unfinished task; else -3 when the task's file (or the given
     * path) exists, else 0.
     */
    public synchronized byte getStatus(int taskId, String path) {
        DownloadingFileModel model = downloading.get(taskId);
        if (model != null) {
            return model.status;
        }
        DownloadedFileModel done = downloaded.get(taskId);
        if (done != null && new File(done.filePath).exists()) {
            return -3;
        }
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return -3;
        }
        return 0;
    }

    /**
     * The file a finished task wrote, or null.
     */
    public synchronized String getPathByName(int taskId) {
        DownloadedFileModel done = getDownloadedModel(taskId);
        return done != null ? done.filePath : null;
    }

    public synchronized DownloadingFileModel getDownloadingModel(int taskId) {
        return downloading.get(taskId);
    }

    /**
     * The record of a finished task whose file still exists.
     */
    public synchronized DownloadedFileModel getDownloadedModel(int taskId) {
        DownloadedFileModel done = downloaded.get(taskId);
        if (done != null && !new File(done.filePath).exists()) {
            downloaded.remove(taskId);
            return null;
        }
        return done;
    }

    /**
     * Bytes written so far for an unfinished task, read from its temp file.
     */
    public synchronized long getFileSize(int taskId) {
        DownloadingFileModel model = downloading.get(taskId);
        if (model == null) {
            return 0;
        }
        return new File(DownloadFiles.getTempPath(model.getFilePath())).length();
    }
}
