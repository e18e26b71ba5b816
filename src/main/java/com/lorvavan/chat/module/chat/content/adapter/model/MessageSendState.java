/*
 * Send and receive states of a chat message, starting at Nil.
 */
package com.lorvavan.chat.module.chat.content.adapter.model;

/**
 * 消息发送状态.
 */
public enum MessageSendState {
    Nil,
    Sending,
    SendFailed,
    SendSuccess,
    SendUserRead,
    ReceiveSuccess,

}
