/*
 * Holds a user's jid together with a PaidUser status and a User record; the no-argument
 * constructor leaves all three null.
 */
package com.lorvavan.chat.module.recentpay;

import co.weldania.core.dao.User;
import co.weldania.core.types.PaidUser;

public final class RecentPayUserInfo {
    public String jid;
    private User user;
    private PaidUser status;

    public RecentPayUserInfo() {
    }

    public RecentPayUserInfo(String jid, PaidUser status, User user) {
        this.jid = jid;
        this.status = status;
        this.user = user;
    }
}
