package com.lorvavan.chat.module.messages.item;

/**
 * The video-history entry kept at the top of the conversation list. It holds no thread; its row
 * reads the history from LiveManager.
 */
public class PinnedThreadItem extends ConversationItem {
}
