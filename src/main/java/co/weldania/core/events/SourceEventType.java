package co.weldania.core.events;

/**
 * 事件类型
 */
public enum SourceEventType {
    MessageAdded,
    ThreadDetailsUpdated,
    Connected,
    Authenticated,
    Disconnected,
    connectionClosed,
    Reconnecting,
    ConnectConflict,
    ReconnectNotAuthorized,
    ObtainMainInfo,
    PopManagerMessageDialog,
    ReCharge,
    Trumpet,
    AnchorStatusNotify,
    RankingNotify
}
