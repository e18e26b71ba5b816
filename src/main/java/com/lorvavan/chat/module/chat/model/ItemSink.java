/*
 * Subtype of ItemConsumer that adds no methods of its own.
 */
package com.lorvavan.chat.module.chat.model;

public interface ItemSink extends ItemConsumer {
}
