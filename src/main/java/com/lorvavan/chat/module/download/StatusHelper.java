package com.lorvavan.chat.module.download;

/**
 * Answers whether a task id is running or finished.
 */
final class StatusHelper {

    static final class Holder {
        static final StatusHelper INSTANCE = new StatusHelper();
    }

    boolean isRunning(int taskId) {
        for (DownloadTask.Handle handle : TaskList.Holder.INSTANCE.findTasks(taskId)) {
            byte status = handle.getTask().getStatus();
            if (status > 0) {
                return true;
            }
        }
        return false;
    }

    boolean isFinished(int taskId) {
        return DownloadEngine.getInstance().getDownloadedModel(taskId) != null;
    }
}
