package co.weldania.core.types;

/**
 * 上下线通知里的在线状态
 */
public enum OnlineStatus {
    online,
    offline
}
