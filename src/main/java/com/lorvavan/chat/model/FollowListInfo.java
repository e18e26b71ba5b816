package com.lorvavan.chat.model;

import java.util.List;

/**
 * One page of followers or followings: the users, whether more pages follow, and the cursor to
 * ask for the next page from.
 */
public class FollowListInfo {
    private final int last;
    private final boolean hasMore;
    private final List<VipUser> list;

    public FollowListInfo(int last, boolean hasMore, List<VipUser> list) {
        this.last = last;
        this.hasMore = hasMore;
        this.list = list;
    }

    public int getLast() {
        return last;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<VipUser> getList() {
        return list;
    }
}
