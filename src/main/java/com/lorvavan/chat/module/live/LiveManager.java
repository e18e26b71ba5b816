package com.lorvavan.chat.module.live;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the video call history in the database and tells listeners when a call is recorded or
 * history rows are deleted.
 */
public final class LiveManager {

    /**
     * Hears of changes to the video call history.
     */
    public interface LiveDataListener {
        void onHistoryAdded(VideoHistoryInfo info);

        void onDataDeleted(Long... ids);
    }

    private static LiveManager instance;

    /**
     * Snapshot of the history read by refresh().
     */
    private static List<VideoHistoryInfo> videoHistory = new ArrayList<>();

    public final List<LiveDataListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized LiveManager getInstance() {
        if (instance == null) {
            instance = new LiveManager();
        }
        return instance;
    }

    public void addListener(LiveDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LiveDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Every recorded call, read from the database.
     */
    public List<VideoHistoryInfo> getHistoryList() {
        return DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
    }

    /**
     * Re-reads the snapshot that getVideoHistory() returns.
     */
    public static void refresh() {
        videoHistory = getInstance().getHistoryList();
    }

    /**
     * A copy of the snapshot, so callers may sort it.
     */
    public static List<VideoHistoryInfo> getVideoHistory() {
        return new ArrayList<>(videoHistory);
    }

    /**
     * Stores the finished call and tells every listener.
     */
    public void recordVideoHistory(VideoHistoryInfo info) {
        if (info == null) {
            return;
        }
        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
        for (LiveDataListener listener : listeners) {
            listener.onHistoryAdded(info);
        }
    }
}
