/*
 * Holds process-wide like state per anchor jid and passes like events on to registered
 * LikeListeners. markLiked and markUnliked record the state in likeStates and set flags without
 * telling listeners, while the notify, update and setVisible methods call every listener in
 * registration order. The single instance is created on the first getInstance call and lives for
 * the process, so listeners must be removed with the same instances they were added with.
 */
package com.lorvavan.chat.module.like;

import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LikeStateManager {
    private static LikeStateManager instance;

    /**
     * Set by the first markLiked or markUnliked call; no method of this class clears them.
     */
    private boolean hasLiked = false;
    private boolean hasUnliked = false;
    private boolean dirty = false;

    public boolean visible = false;

    /**
     * Maps a jid to true when liked and false when unliked, and a later mark overwrites an earlier
     * one.
     */
    public Map<String, Boolean> likeStates = new HashMap<>();

    /**
     * May hold duplicates: a listener added twice is called twice per event, and one removal drops
     * both entries.
     */
    private List<LikeListener> listeners = new ArrayList<>();

    private LikeStateManager() {
    }

    public static LikeStateManager getInstance() {
        if (instance == null) instance = new LikeStateManager();
        return instance;
    }

    private void putState(String jid, boolean liked) {
        likeStates.put(jid, liked);
    }

    public final void notifyLiked(DiscoveryAnchor anchor) {
        markLiked(anchor.jid);
        for (LikeListener listener : listeners) {
            listener.onUnliked(anchor);
        }
    }

    /**
     * Records the like without notifying listeners.
     */
    public final void markLiked(String jid) {
        hasLiked = true;
        putState(jid, true);
    }

    /**
     * Any status other than 1 records the anchor as unliked first, and every listener receives the
     * status either way. For example, status 0 marks the anchor false in likeStates.
     */
    public final void notifyStatusChanged(int status, DiscoveryAnchor anchor) {
        if (status != 1) {
            markUnliked(anchor.jid);
        }
        for (LikeListener listener : listeners) {
            listener.onLikeStatusChanged(status, anchor);
        }
    }

    /**
     * An anchor whose relation to the user changed elsewhere (a relation message): listeners get
     * it as a like.
     */
    public final void updateAnchor(DiscoveryAnchor anchor) {
        for (LikeListener listener : listeners) {
            listener.onLiked(anchor);
        }
    }

    /**
     * Marks the like lists as changed since they were last shown.
     */
    public final void setChanged(boolean changed) {
        dirty = changed;
    }

    /**
     * Records the unlike without notifying listeners.
     */
    public final void markUnliked(String jid) {
        hasUnliked = true;
        putState(jid, false);
    }

    public final void notifyUnliked(DiscoveryAnchor anchor) {
        for (LikeListener listener : listeners) {
            listener.onLiked(anchor);
        }
    }

    /**
     * Notifies listeners on every call, even when the value has not changed.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible;
        for (LikeListener listener : listeners) {
            listener.onVisibleChanged(this.visible);
        }
    }

    /**
     * A null array is ignored and null entries are skipped.
     */
    public final void addListeners(LikeListener... likeListeners) {

        if (likeListeners == null) return;
        for (LikeListener likeListener : likeListeners) {

            if (likeListener == null) continue;
            listeners.add(likeListener);
        }
    }

    /**
     * Compares by identity and removes every occurrence, using iterator.remove so the list can
     * change during the loop.
     */
    public final void removeListeners(LikeListener... likeListeners) {

        if (likeListeners == null) return;
        for (LikeListener likeListener : likeListeners) {

            Iterator<LikeListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {

                if (likeListener == iterator.next()) {

                    iterator.remove();
                }
            }
        }
    }


    public interface LikeListener {

        void onVisibleChanged(boolean visible);

        void onLiked(DiscoveryAnchor anchor);

        void onUnliked(DiscoveryAnchor anchor);

        /**
         * Receives the status value that was passed to notifyStatusChanged.
         */
        void onLikeStatusChanged(int oldStatus, DiscoveryAnchor anchor);
    }
}
