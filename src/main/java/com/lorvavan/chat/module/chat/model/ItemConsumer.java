/*
 * Callback that receives one ChatItem at a time. ItemSink and RefreshableConsumer build on it.
 */
package com.lorvavan.chat.module.chat.model;

public interface ItemConsumer {

    void consume(ChatItem item);
}
