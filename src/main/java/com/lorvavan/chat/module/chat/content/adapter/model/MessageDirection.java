package com.lorvavan.chat.module.chat.content.adapter.model;

/**
 * 消息的方向
 */

public enum MessageDirection {
    DirectionSend,//发送
    DirectionReceive,//接收
    /**
     * Used for items that are neither sent nor received, such as Divider or Load.
     */
    DirectionNone,//无方向
}
