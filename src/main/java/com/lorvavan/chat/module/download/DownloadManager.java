/*
 * Static front end over DownloadEngine that maps each URL to a task id, built from the URL and the
 * default save directory, and uses that id to start, query and locate downloads. The singleton's
 * constructor creates the download directories and starts the engine. init sets the engine's task
 * factory before creating the singleton. Every task started here reports to one aggregate
 * listener, which fans each callback out to the listeners registered through addListener, under
 * the class lock. The task models returned to callers are built from the same task id, so they
 * match later status and path lookups.
 */
package com.lorvavan.chat.module.download;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.download.model.DownloadTaskModel;
import com.lorvavan.chat.module.download.model.DownloadedFileModel;
import com.lorvavan.chat.module.download.model.DownloadingFileModel;
import com.lorvavan.chat.module.download.util.DownloadFiles;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DownloadManager {

    private static final String TAG = "com.lorvavan.chat.module.download.c";

    private static DownloadManager instance;

    /**
     * Double-checked creation under the class lock, so at most one constructor call runs even if
     * several threads race on the first access.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Directories are created before the engine is initialised and started, so the save location
     * exists before any task can run.
     */
    private DownloadManager() {
        DownloadFiles.createDirectories(getDownloadDir());

        DownloadEngine.init(App.getInstance());
        DownloadEngine.getInstance();
        DownloadEngine.start();
    }

    public static void init(Application context) {
        // The task factory is assigned before getInstance runs, so it is already in place when the
        // constructor initialises and starts the engine.
        DownloadEngine.setup(context).taskFactory = new TaskFactory();
        getInstance();
    }

    /**
     * Returns null for an empty URL or when the engine throws IllegalStateException. Otherwise it
     * enqueues a single task tagged with its URL, priority 300 and max speed 400, and returns a
     * status-0 model straight away without waiting for the download.
     */
    public static DownloadTaskModel download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            DownloadEngine.getInstance().newTask(url)
                    .setTag(url)
                    .setListener(aggregateListener)
                    .setPriority(300)
                    .setMaxSpeed(400)
                    .setDownloadDir(DownloadFiles.getDefaultSaveDir(), true)
                    .enqueue();
            return createModel(url);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The task id comes from the same URL and save-directory computation used by every lookup in
     * this class, so the model can be matched to status queries later.
     */
    private static DownloadTaskModel createModel(String url) {
        DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
        builder.url = url;
        builder.status = 0;
        builder.taskId = DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir());
        return builder.build();
    }


    /**
     * Returns null for a null or empty list, or when the engine throws IllegalStateException. The
     * returned models keep the order of the input URLs and all start at status 0.
     */
    public static List<DownloadTaskModel> downloadAll(List<String> urls, boolean continueOnFailed) {
        if (!hasItems(urls)) {
            return null;
        }
        try {
            List<DownloadTaskModel> models = new ArrayList<>();
            DownloadBatch download = new DownloadBatch(aggregateListener);
            List<DownloadTask> tasks = new ArrayList<>();
            for (String url : urls) {
                // Individual tasks get no listener here; the batch is built with the aggregate
                // listener instead.
                tasks.add(DownloadEngine.getInstance().newTask(url)
                        .setDownloadDir(DownloadFiles.getDefaultSaveDir(), true)
                        .setTag(url));
                models.add(createModel(url));
            }
            download.count = 0;
            // continueOnFailed true runs the batch with serial false, and false runs it with
            // serial true; both branches fill the task array the same way.
            if (continueOnFailed) {
                download.serial = false;
                download.tasks = new DownloadTask[tasks.size()];
                tasks.toArray(download.tasks);
            } else {
                download.serial = true;
                download.tasks = new DownloadTask[tasks.size()];
                tasks.toArray(download.tasks);
            }
            download.start();
            return models;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the statuses -3, -1, -2 and 0 count as not downloading; any other value returns true.
     * Example: a task at status -3 gives false. An IllegalStateException from the engine also
     * gives false.
     */
    public static boolean isDownloading(String url) {
        try {
            byte status = DownloadEngine.getInstance()
                    .getStatus(DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir()), null);
            return status != -3
                    && status != -1
                    && status != -2
                    && status != 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only status -3, the value getTaskModel also uses for finished files, counts as completed.
     * Unlike isDownloading, this method catches no exception from the engine.
     */
    public static boolean isCompleted(String url) {
        int status = DownloadEngine.getInstance().getStatus(
                DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir()), getFilePath(url));
        return status == -3;
    }

    public static String resolveName(String url, FileNameGenerator nameGenerator) {
        // The path can be null when neither the engine nor the local search finds a file.
        String path = getFilePath(url);
        return NameResolver.resolve(path, nameGenerator);
    }


    /**
     * 查找可用文件路径，优先匹配新的命名规则生成的路径,没有找到就使用原名去找
     */
    public static String getFilePath(String url) {
        // The engine's record for the task id is checked first. Only an empty result falls back to
        // searching the save directory by the name derived from the URL.
        String path = DownloadEngine.getInstance()
                .getPathByName(DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir()));
        if (TextUtils.isEmpty(path)) {
            return findLocalPath(url);
        }
        return path;
    }

    /**
     * The search runs in the default save directory. A match is returned only if the file really
     * exists; a RuntimeException during the search is swallowed, and the method returns null.
     */
    private static String findLocalPath(String url) {
        try {
            String filepath = DownloadFiles.findFile(DownloadFiles.getDefaultSaveDir(),
                    DownloadFiles.getFileName(url));
            if (!TextUtils.isEmpty(filepath) && fileExists(filepath)) {
                return filepath;
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
        return null;
    }

    /**
     * An empty path and any exception thrown while checking both give false.
     */
    private static boolean fileExists(String filepath) {
        try {
            if (!TextUtils.isEmpty(filepath)) {
                return new File(filepath).exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An in-progress record takes precedence over a finished one. Returns null when the engine has
     * neither for the URL's task id.
     */
    public static DownloadTaskModel getTaskModel(String url) {
        int taskId = DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir());
        DownloadingFileModel downloadingFileModel = DownloadEngine.getInstance().getDownloadingModel(taskId);
        DownloadTaskModel model = null;
        if (downloadingFileModel != null) {
            DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
            builder.taskId = downloadingFileModel.taskId;
            builder.url = downloadingFileModel.url;
            builder.status = downloadingFileModel.status;
            builder.totalSize = downloadingFileModel.totalBytes;
            builder.filePath = downloadingFileModel.getFilePath();
            long bytes = downloadingFileModel.downloadedBytes;
            // A zero byte count is replaced by the engine's stored file size for the recomputed
            // task id, provided the record has a URL.
            if (bytes == 0) {
                if (!TextUtils.isEmpty(downloadingFileModel.url)) {
                    bytes = DownloadEngine.getInstance().
                            getFileSize(DownloadFiles.computeTaskId(downloadingFileModel.url,
                                    DownloadFiles.getDefaultSaveDir()));
                }
            } else {
                bytes = downloadingFileModel.downloadedBytes;
            }
            builder.downloadedSize = bytes;
            model = builder.build();
        }

        if (model == null) {
            DownloadedFileModel downloadedFileModel = DownloadEngine.getInstance().getDownloadedModel(taskId);
            if (downloadedFileModel != null) {
                // Finished records are always reported with status -3, and both sizes are taken
                // from the length of the file on disk.
                DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
                builder.taskId = downloadedFileModel.taskId;
                builder.url = downloadedFileModel.url;
                builder.filePath = downloadedFileModel.filePath;
                builder.status = -3;
                builder.downloadedSize = FileUtils.getFileLength(downloadedFileModel.filePath);
                builder.totalSize = FileUtils.getFileLength(downloadedFileModel.filePath);
                model = builder.build();
            }
        }

        return model;
    }

    //---------------- DownloadListener 管理-------------------------
    private static HashSet<DownloadListener> listeners = new LinkedHashSet<>();

    /**
     * Null listeners are ignored.
     */
    public static void addListener(DownloadListener l) {
        if (l == null) {
            return;
        }
        synchronized (DownloadManager.class) {
            listeners.add(l);
        }
    }

    public static void removeListener(DownloadListener l) {
        if (l == null) {
            return;
        }
        synchronized (DownloadManager.class) {
            listeners.remove(l);
        }
    }

    /**
     * Each callback is forwarded to every registered listener while the class lock is held, so add
     * and remove calls from other threads wait until dispatch ends. Listeners run under that lock
     * and should not add or remove listeners from inside a callback, because the set would change
     * during iteration.
     */
    private static final DownloadListener aggregateListener = new DownloadListener() {
        @Override
        protected final void onStart(DownloadTask task) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onStart(task);
                    }
                }
            }
        }

        @Override
        protected final void onPaused(DownloadTask task, int progress, int max) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onPaused(task, progress, max);
                    }
                }
            }
        }

        @Override
        protected final void onProgress(DownloadTask task, int progress, int max) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onProgress(task, progress, max);
                    }
                }
            }
        }

        @Override
        protected final void onSpeedChanged(DownloadTask task, int current, int total) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onSpeedChanged(task, current, total);
                    }
                }
            }
        }

        @Override
        protected final void onError(DownloadTask task, Throwable error) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onError(task, error);
                    }
                }
            }
        }

        @Override
        protected final void onCompleted(DownloadTask task) {
            synchronized (DownloadManager.class) {
                if (DownloadManager.hasItems(listeners)) {
                    for (DownloadListener l : listeners) {
                        l.onCompleted(task);
                    }
                }
            }
        }
    };

    /**
     * Null and empty collections both give false.
     */
    private static boolean hasItems(Collection<?> items) {
        return items != null && items.size() > 0;
    }

    /**
     * The app's external "download" directory is used when external storage is mounted or not
     * removable and the system returns a directory. Otherwise it falls back to
     * "<cacheDir>/download", which is built as a string and not created here.
     */
    public static String getDownloadDir() {
        String downloadDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File file = App.getInstance().getExternalFilesDir("download");
            if (null != file) {
                downloadDir = file.getPath();
            }
        }

        String cacheDir;
        if (TextUtils.isEmpty(downloadDir)) {
            File file = App.getInstance().getCacheDir();
            String directory = "download";
            cacheDir = String.format("%s/%s", file.getPath(), directory);
        } else {
            cacheDir = downloadDir;
        }

        return cacheDir;
    }

    /**
     * A null response counts as failed, and so does any status other than 1.
     */
    public static boolean isResponseFailed(VCProto.MainInfoResponse response) {
        return (response == null || response.status != 1);
    }

    /**
     * Returns null, not an empty set, for a null or empty array. A non-empty array whose materials
     * all lack URLs gives an empty set. Categories with no materials are skipped, and duplicate
     * URLs collapse into one entry.
     */
    public static Set<String> collectUrls(VCProto.MaterialCategory[] categories) {
        if (categories != null && categories.length > 0) {
            Set<String> urls = new HashSet<>();
            for (VCProto.MaterialCategory category : categories) {
                VCProto.Material[] materials = category.materials;
                if (materials != null && materials.length > 0) {
                    for (VCProto.Material m : materials) {
                        if (!TextUtils.isEmpty(m.downloadUrl)) {
                            urls.add(m.downloadUrl);
                        }
                    }
                }
            }
            return urls;
        }
        return null;
    }
}
