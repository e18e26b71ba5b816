/*
 * Copies a BeautyInfo list from an Rx stream into the presenter's beautyInfos and reapplies the
 * saved beauty index.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.model.BeautyInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class BeautyListConsumer implements Consumer {

    final LiveChatPresenter presenter;

	public BeautyListConsumer(LiveChatPresenter presenter) {
    	this.presenter = presenter;
	}

	public final void accept(Object obj) throws Exception {
		List<BeautyInfo> list = (List<BeautyInfo>) obj;
		// A null or empty list keeps the current entries and skips the restore.
		if (list != null && list.size() > 0) {
			presenter.beautyInfos.clear();
			presenter.beautyInfos.addAll(list);
			presenter.restoreBeautyIndex();
		}
	}
}
