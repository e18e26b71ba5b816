/*
 * Callbacks for taps on a chat message: a click on the whole item, plus click and long click on
 * one of its child views.
 */
package com.lorvavan.chat.module.chat;

import android.view.View;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public interface MessageItemListener {

    void onItemClick(ChatMessageItem clickMessageItem);

    void onItemChildClick(final ChatMessageItem clickMessageItem, View view);

    void onItemChildLongClick(final ChatMessageItem clickMessageItem, View view);

}
