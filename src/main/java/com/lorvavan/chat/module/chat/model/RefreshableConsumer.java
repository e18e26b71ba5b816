/*
 * ItemConsumer that can also be told to refresh, in addition to receiving single items.
 */
package com.lorvavan.chat.module.chat.model;

public interface RefreshableConsumer extends ItemConsumer {
    void refresh();
}
