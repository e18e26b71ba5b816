package co.weldania.core.types;

import java.util.List;

/**
 * 关注/粉丝列表的一页
 */
public class FollowerPage {
    public int total;
    public boolean hasMore;
    public List<FollowerEntry> entries;

    public static class FollowerEntry {
        public String jid;
        public boolean vipLevel;
    }
}
