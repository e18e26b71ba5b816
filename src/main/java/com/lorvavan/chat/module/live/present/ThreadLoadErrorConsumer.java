/*
 * Error handler for the thread load: prints the failure's stack trace and changes no presenter
 * state.
 */
package com.lorvavan.chat.module.live.present;

import io.reactivex.functions.Consumer;

public final class ThreadLoadErrorConsumer implements Consumer {

    final LiveChatPresenter presenter;

    public ThreadLoadErrorConsumer(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void accept(Object obj) throws Exception {
		Throwable thr = (Throwable) obj;
		thr.printStackTrace();
	}
}
