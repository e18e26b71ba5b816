package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.ChatMaterialLoader$1;
import com.lorvavan.chat.module.live.ChatMaterialLoader$2;
import com.lorvavan.chat.module.live.ChatMaterialLoader$3;
import com.lorvavan.chat.module.live.ChatMaterialLoader$4;
import com.lorvavan.chat.module.live.ChatMaterialLoader$5;
import com.lorvavan.chat.module.live.ChatMaterialLoader$6;
import com.lorvavan.chat.module.live.ChatMaterialLoader$7;
import com.lorvavan.chat.module.live.ChatMaterialLoader$8;
import com.lorvavan.chat.module.live.ChatMaterialLoader$9;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.Observable;

/**
 * Loads the emoji, gift and sticker material lists.
 */
public final class LiveChatPresenter$1 implements ResponseCallback {

    final LiveChatPresenter presenter;

    public LiveChatPresenter$1(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	/**
	 * Each list goes to its own view method: emoji to showMessages, gifts to showGifts, stickers
	 * to showMaterials.
	 */
	public final void onResponse(Object e) {
		VCProto.MainInfoResponse mainInfoResponse = (VCProto.MainInfoResponse) e;
		LiveChatPresenter$7 emojiCallback = new LiveChatPresenter$7(presenter);
		RxSchedulers.subscribe(Observable.just(MaterialType.EMOJI).map(new ChatMaterialLoader$6()),
			new ChatMaterialLoader$1(emojiCallback), new ChatMaterialLoader$5(emojiCallback));
		LiveChatPresenter$8 giftCallback = new LiveChatPresenter$8(presenter);
		RxSchedulers.subscribe(Observable.just("").map(new ChatMaterialLoader$9()),
			new ChatMaterialLoader$7(giftCallback), new ChatMaterialLoader$8(giftCallback));
		LiveChatPresenter$9 stickerCallback = new LiveChatPresenter$9(presenter);
		RxSchedulers.subscribe(Observable.just(MaterialType.STICKER).map(new ChatMaterialLoader$4()),
			new ChatMaterialLoader$2(stickerCallback), new ChatMaterialLoader$3(stickerCallback));
	}
}
