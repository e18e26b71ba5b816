package com.lorvavan.chat.module.recentpay;

import co.weldania.core.dao.User;
import co.weldania.core.types.t;

/**
 * Pairs a jid with its User and status, and only jid is readable outside.
 */
public final class RecentPayUserInfo {
    public String jid;
    private User user;
    private t status;

    public RecentPayUserInfo() {
    }

    public RecentPayUserInfo(String jid, t status, User user) {
        this.jid = jid;
        this.status = status;
        this.user = user;
    }
}
