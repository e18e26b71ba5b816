/*
 * When the chat thread arrives, copies it into the presenter's chatThread, registers the presenter
 * as a ChatManager listener and points longPressedMessage at chatThread; LiveChatPresenter.release
 * reverses the last two steps.
 */
package com.lorvavan.chat.module.live.present;

import co.weldania.core.dao.Thread;

import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import io.reactivex.functions.Consumer;

public final class ThreadJoinConsumer implements Consumer {

    final LiveChatPresenter presenter;

    public ThreadJoinConsumer(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void accept(Object obj) throws Exception {
		Thread thread = (Thread) obj;
		// Filling chatThread before registering means the first listener callbacks already see the
		// loaded thread.
		ThreadItems.fillFromThread(thread, presenter.chatThread);
		ChatManager.getInstance().getListeners().addListener(presenter);
		ChatManager.getInstance().longPressedMessage = presenter.chatThread;
	}
}
