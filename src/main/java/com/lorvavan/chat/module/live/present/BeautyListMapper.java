/*
 * Maps any incoming value to BeautyManager's current beauty list and ignores the input, so the
 * lookup runs as a step of an Rx chain on whatever scheduler that step uses.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.camera.BeautyManager;

import io.reactivex.functions.Function;

public final class BeautyListMapper implements Function {

    final LiveChatPresenter presenter;

	public BeautyListMapper(LiveChatPresenter presenter) {
        this.presenter = presenter;
	}

	public final Object apply(Object obj) throws Exception {
		return BeautyManager.getInstance().getBeautyInfos();
	}
}
