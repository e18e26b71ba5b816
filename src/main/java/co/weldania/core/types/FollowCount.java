package co.weldania.core.types;

/**
 * 当前用户的关注数和粉丝数
 */
public class FollowCount {
    public int followingCount;
    public int followerCount;
}
