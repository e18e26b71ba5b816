package co.weldania.core.api;

/**
 * 标记接口
 */

public interface Marker {
}
