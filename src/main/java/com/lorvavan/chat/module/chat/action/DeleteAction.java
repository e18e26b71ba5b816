/*
 * Menu entry that deletes the long-pressed message through the chat SDK. Once the SDK reports
 * completion, it notifies every listener in the shared hub so views can drop the item. A failure
 * only shows a toast.
 */
package com.lorvavan.chat.module.chat.action;

import android.widget.Toast;

import co.weldania.core.ChatSdk;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.message.ChatListener;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageListenerHub;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.mumu.videochat.india.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * 菜单项 - 删除Message
 */
public final class DeleteAction extends ChatMenuAction {
    public DeleteAction(String label) {
        super(label);
    }

    @Override
    public void perform(final ConversationItem conversationItem, final ChatMessageItem chatItem) {
        // Nothing is deleted when either argument is missing; the thread comes from the
        // conversation and the message from the chat item.
        if (conversationItem == null || chatItem == null) return;

        ChatSdk.thread().deleteMessage(conversationItem.getThread(), chatItem.getMessage())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Listeners are read from the hub at completion time, so ones registered
                        // after the delete started are also told.
                        MessageListenerHub hub = ChatManager.getInstance().getListeners();
                        for (ChatListener listener : hub.listeners) {
                            listener.onItemDeleted(chatItem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(App.getInstance(), App.getInstance().getResources().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
