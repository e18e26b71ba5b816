/*
 * Stops work on material URLs that appear in the new categories but not in the old ones. For each
 * such URL it pauses every matching engine task. It deletes the temporary file when the task is
 * still running, and the downloaded file once the task is finished. The incoming string is
 * ignored; the result is true only when at least one such URL was processed.
 */
package com.lorvavan.chat.module.download;

import android.text.TextUtils;

import com.lorvavan.chat.module.download.util.DownloadFiles;
import com.lorvavan.chat.module.download.util.DownloadLog;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;

public final class PauseTasksFunction implements Function<String, Boolean> {

    private final DownloadManager manager;
    private final VCProto.MaterialCategory[] oldCategories;
    private final VCProto.MaterialCategory[] newCategories;

    public PauseTasksFunction(DownloadManager manager, VCProto.MaterialCategory[] oldCategories,
                              VCProto.MaterialCategory[] newCategories) {
        this.manager = manager;
        this.oldCategories = oldCategories;
        this.newCategories = newCategories;
    }

    @Override
    public final Boolean apply(String result) throws Exception {
        return pauseTasks(result);
    }

    private Boolean pauseTasks(String result) {
        try {
            // collectUrls returns null for null or empty arrays, hence the null checks below.
            Set<String> oldUrls = DownloadManager.collectUrls(oldCategories);
            Set<String> newUrls = DownloadManager.collectUrls(newCategories);

            if (oldUrls != null && oldUrls.size() > 0) {
                if (newUrls != null && newUrls.size() > 0) {
                    // Only URLs new to the new categories remain. Example: old {a, b} and new {b,
                    // c} leave just c. If the old set is empty or null, nothing is processed and
                    // false is returned.
                    newUrls.removeAll(oldUrls);
                    if (newUrls != null && newUrls.size() > 0) {
                        for (String url : newUrls) {
                            try {
                                DownloadEngine engine = DownloadEngine.getInstance();
                                int taskId = DownloadFiles.computeTaskId(url, DownloadFiles.getDefaultSaveDir());
                                String file = DownloadManager.getFilePath(url);
                                // All handles sharing the task id are paused; an empty list is
                                // only logged.
                                List<DownloadTask.Handle> items = TaskList.Holder.INSTANCE.findTasks(taskId);
                                if (!items.isEmpty()) {
                                    for (DownloadTask.Handle item : items) {
                                        item.getTask().pause();
                                    }
                                    items.size();
                                } else {
                                    DownloadLog.d(engine, "request pause but not exist %d", taskId);
                                }
                                // The temporary file is removed only while the task is running and
                                // a path is known.
                                if (StatusHelper.Holder.INSTANCE.isRunning(taskId) && !TextUtils.isEmpty(file)) {
                                    DownloadFiles.deleteFile(DownloadFiles.getTempPath(file));
                                }
                                // A finished task loses its downloaded file, and the path may be
                                // null here.
                                if (StatusHelper.Holder.INSTANCE.isFinished(taskId)) {
                                    DownloadFiles.deleteFile(file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // True is returned once the loop has run, even if every URL failed inside
                        // its catch.
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
