/*
 * Response callback that casts the result to a List and passes it to the presenter view's
 * showMessages; MaterialListsLoadCallback binds it to the emoji load.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.utility.ResponseCallback;

import java.util.List;

final class EmojiListCallback implements ResponseCallback {

    final LiveChatPresenter presenter;

    EmojiListCallback(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onResponse(Object e) {
		List list = (List) e;
		presenter.liveView.showMessages(list);
	}
}
