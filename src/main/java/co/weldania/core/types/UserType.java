package co.weldania.core.types;

/**
 * 联系人关系的种类
 */
public enum UserType {
    Contact,
    Follower,
    Following
}
