/*
 * Process-wide holder of chat screen state, reached through getInstance. It creates its
 * collaborators lazily on first request and keeps the conversation that is open and the one that
 * is long-pressed. It answers whether a thread or item belongs to them by comparing thread entity
 * IDs. Menu actions read selectedMessage and the resource loader from here.
 */
package com.lorvavan.chat.module.chat.message;

import android.text.TextUtils;

import co.weldania.core.dao.Thread;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.message.resource.ChatResourceLoader;
import com.lorvavan.chat.module.chat.message.audio.AudioPlayer;
import com.lorvavan.chat.module.chat.message.audio.AudioRecorder;
import com.lorvavan.chat.module.messages.item.ConversationItem;

/**
 * 主聊天界面的数据和状态
 */
public class ChatManager {

    public boolean autoScroll = true;

    private MessageLoader messageLoader;
    private MessageSender messageSender;
    private MessageListenerHub listeners;
    private AudioRecorder audioRecorder;
    private AudioPlayer audioPlayer;
    public ChatResourceLoader chatController;
    private static ChatManager instance;

    /**
     * 记录用户操作状态
     */
    public ConversationItem selectedMessage;
    /**
     * 记录用户操作状态
     */
    public ConversationItem longPressedMessage;

    /**
     * Guards only the lazy creation of chatController.
     */
    public final Object chatLock = new Object();

    /**
     * The instance is created on the first call; the method itself is synchronized, so the inner
     * class-level lock adds a second guard around creation.
     */
    public synchronized static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each of these getters builds its object on the first call and returns the same one
     * afterwards.
     */
    public final MessageLoader getMessageLoader() {
        if (messageLoader == null)
            messageLoader = new MessageLoader();
        return messageLoader;
    }

    public final MessageSender getMessageSender() {
        if (messageSender == null)
            messageSender = new MessageSender();
        return messageSender;
    }

    public final MessageListenerHub getListeners() {
        if (listeners == null)
            listeners = new MessageListenerHub();
        return listeners;
    }

    public final AudioRecorder getAudioRecorder() {
        if (audioRecorder == null)
            audioRecorder = new AudioRecorder();
        return audioRecorder;
    }

    public final AudioPlayer getAudioPlayer() {
        if (audioPlayer == null)
            audioPlayer = new AudioPlayer();
        return audioPlayer;
    }

    public final ChatResourceLoader getChatController() {
        synchronized (chatLock) {
            // 此chatController是负责下载图片的。
            if (chatController == null) {
                chatController = new ChatResourceLoader();
            }
        }
        return chatController;
    }

    /**
     * Forgets the chat that was open, before another one is loaded.
     */
    public synchronized void resetSelection() {
        // Only the open conversation is cleared; longPressedMessage keeps its value.
        selectedMessage = null;
    }

    /**
     * 当前是否正在聊天标识符 {@link #selectedMessage} 的Thread
     */
    public synchronized boolean isSelectedThread(Thread thread) {
        // Matches by entity ID with TextUtils.equals, so two threads whose IDs are both null count
        // as the same; a missing thread on either side gives false.
        if (thread == null) return false;

        if (selectedMessage == null || selectedMessage.getThread() == null) {
            return false;
        }

        return TextUtils.equals(thread.getEntityID(), selectedMessage.getThread().getEntityID());
    }

    public synchronized boolean isSelectedItem(ChatMessageItem item) {
        if (item == null || item.getMessage() == null) return false;

        // Compares the item's message thread with the long-pressed conversation, not with
        // selectedMessage.
        return isLongPressedThread(item.getMessage().getThread());
    }

    public synchronized boolean isLongPressedThread(Thread thread) {
        if (thread == null) return false;

        if (longPressedMessage == null || longPressedMessage.getThread() == null) {
            return false;
        }

        return TextUtils.equals(thread.getEntityID(), longPressedMessage.getThread().getEntityID());
    }
}
