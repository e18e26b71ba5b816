package com.lorvavan.chat.module.download;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks that are queued or running.
 */
final class TaskList {

    static final class Holder {
        static final TaskList INSTANCE = new TaskList();
    }

    private final List<DownloadTask.Handle> handles = new ArrayList<>();

    synchronized void add(DownloadTask.Handle handle) {
        handles.add(handle);
    }

    synchronized void remove(DownloadTask.Handle handle) {
        handles.remove(handle);
    }

    synchronized List<DownloadTask.Handle> findTasks(int taskId) {
        List<DownloadTask.Handle> found = new ArrayList<>();
        for (DownloadTask.Handle handle : handles) {
            if (handle.getTask().getId() == taskId) {
                found.add(handle);
            }
        }
        return found;
    }
}
