package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.utility.ResponseCallback;

import java.util.List;

/**
 * Callback for the sticker material list; it hands the list to showMaterials.
 */
final class LiveChatPresenter$9 implements ResponseCallback {

    final LiveChatPresenter presenter;

    LiveChatPresenter$9(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onResponse(Object e) {
		List list = (List) e;
		presenter.liveView.showMaterials(list);
	}

}
