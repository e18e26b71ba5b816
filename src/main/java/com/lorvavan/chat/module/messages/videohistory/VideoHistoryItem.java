/*
 * Holds one history row: the stored call record, the matching local user, and account details that
 * are filled in later.
 */
package com.lorvavan.chat.module.messages.videohistory;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

public final class VideoHistoryItem {
    public VideoHistoryInfo info;
    public User user;
    public boolean vip = false;
    /**
     * Stays -1 until an account response sets it.
     */
    public long accountTime = -1L;
}
