/*
 * The contract a chat message screen implements so other code can scroll it, refresh it, toggle
 * loading and input, and attach per-message touch handling.
 */
package com.lorvavan.chat.module.chat.content.listener;

import android.widget.ImageView;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public interface MessageListView {

    void scrollToBottom();

    void refreshMessages();

    boolean isAtBottom();

    void showLoading();

    void hideLoading();

    ImageView getImageView();

    void hideInput();

    void setTouchListener(ChatMessageItem model, boolean isSelf);
}
