package co.weldania.core.types;

/**
 * 主播状态：空闲、忙碌、离线
 */
public enum AnchorStatusType {
    idle,
    busy,
    offline
}
