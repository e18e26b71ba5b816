package com.lorvavan.chat.module.messages.listener;

import android.view.View;

/**
 * Clicks on the rows of the message lists. item is the row's item, or the history entry of a
 * video-history row.
 */
public interface MessageClickActionListener {

    void onItemClick(Object item);

    void onItemLongClick(Object item, View view);
}
