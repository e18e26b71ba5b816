/*
 * Process-wide singleton that holds a list of dismiss listeners and an int state. notifyDismiss
 * passes a type string to each registered listener in the order they were added. setState only
 * takes effect while the CountDownManager timer is running.
 */
package com.lorvavan.chat.module.billing;

import java.util.ArrayList;
import java.util.List;

public class DismissManager {

    private static final String TAG = "h";

    private static DismissManager instance;

    private List<DismissListener> listeners = new ArrayList<>();

    private int state;

    private DismissManager() {}

    /**
     * Creates the single instance lazily, and locks on the class only when no instance exists yet.
     */
    public static DismissManager getInstance() {
        if (instance == null) {
            synchronized (DismissManager.class) {
                if (instance == null) {
                    instance = new DismissManager();
                }
            }
        }
        return instance;
    }

    /**
     * A call made while the countdown timer is not running is ignored, so the stored state keeps
     * its earlier value.
     */
    public final void setState(int state) {
        if (!CountDownManager.getInstance().isTimerRunning()) {
            return;
        }
        this.state = state;
    }

    public final boolean isStateReady() {
        // True only when the last accepted state is 258; the field starts at 0, so it is false
        // until such a call is accepted.
        return state == 258;
    }

    public final void addListener(DismissListener dismissListener) {
        // Duplicates are rejected by equals, so adding the same listener twice still gives one
        // callback per notify.
        if (!listeners.contains(dismissListener)) {
            listeners.add(dismissListener);
        }
    }

    public final void notifyDismiss(String type) {
        if (listeners.isEmpty()) {
            return;
        }
        for (DismissListener dismissListener : listeners) {
            dismissListener.onDismiss(type);
        }
    }

    public final void removeListener(DismissListener dismissListener) {
        int index = listeners.indexOf(dismissListener);
        if (index != -1) {
            listeners.remove(dismissListener);
        }
    }

    /**
     * 关闭支付弹窗监听
     */
    public interface DismissListener {
        /**
         * 关闭支付弹窗
         */
        void onDismiss(String type);
    }
}
