/*
 * Response callback that casts the result to a List and passes it to the presenter view's
 * showGifts; MaterialListsLoadCallback binds it to the gift page load.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.utility.ResponseCallback;

import java.util.List;

final class GiftListCallback implements ResponseCallback {

    final LiveChatPresenter presenter;

    GiftListCallback(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onResponse(Object e) {
		List list = (List) e;
		presenter.liveView.showGifts(list);
	}
}
