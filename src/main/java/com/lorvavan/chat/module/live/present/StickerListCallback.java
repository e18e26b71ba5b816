/*
 * Response callback that casts the result to a List and passes it to the presenter view's
 * showMaterials; MaterialListsLoadCallback binds it to the sticker load.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.utility.ResponseCallback;

import java.util.List;

final class StickerListCallback implements ResponseCallback {

    final LiveChatPresenter presenter;

    StickerListCallback(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onResponse(Object e) {
		List list = (List) e;
		presenter.liveView.showMaterials(list);
	}

}
