/*
 * Pairs an SDK User with a VIP flag and a retained coin count; the constructor starts retainCoins
 * at -1, which stays until setRetainCoins replaces it.
 */
package com.lorvavan.chat.model;

import co.weldania.core.dao.User;

public class VipUser{
    private User user;
    private boolean isVip;
    private long retainCoins;

    public VipUser(User user, boolean isVip) {
        this.isVip = isVip;
        this.user = user;
        this.retainCoins = -1;
    }

    public long getRetainCoins() {
        return retainCoins;
    }

    public void setRetainCoins(long retainCoins) {
        this.retainCoins = retainCoins;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
