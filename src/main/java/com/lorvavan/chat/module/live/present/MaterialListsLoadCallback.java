/*
 * On a main-info response, starts three separate loads through RxSchedulers: emoji categories,
 * gift prop pages and stickers ordered by priority. Each load wraps one presenter-bound list
 * callback in both its loaded and its failed consumer, and the list callbacks hand their results
 * to the view. The response object is cast but none of its fields is read, and the three
 * subscriptions do not depend on each other.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.EmojiLoadedConsumer;
import com.lorvavan.chat.module.live.StickerLoadedConsumer;
import com.lorvavan.chat.module.live.StickerFailedConsumer;
import com.lorvavan.chat.module.live.MaterialsByPriorityMapper;
import com.lorvavan.chat.module.live.EmojiFailedConsumer;
import com.lorvavan.chat.module.live.EmojiCategoriesMapper;
import com.lorvavan.chat.module.live.GiftLoadedConsumer;
import com.lorvavan.chat.module.live.GiftFailedConsumer;
import com.lorvavan.chat.module.live.PropPagesMapper;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.Observable;

public final class MaterialListsLoadCallback implements ResponseCallback {

    final LiveChatPresenter presenter;

    public MaterialListsLoadCallback(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onResponse(Object e) {
		VCProto.MainInfoResponse mainInfoResponse = (VCProto.MainInfoResponse) e;
		EmojiListCallback emojiCallback = new EmojiListCallback(presenter);
		RxSchedulers.subscribe(Observable.just(MaterialType.EMOJI).map(new EmojiCategoriesMapper()),
			new EmojiLoadedConsumer(emojiCallback), new EmojiFailedConsumer(emojiCallback));
		GiftListCallback giftCallback = new GiftListCallback(presenter);
		// The empty string is just the single value that triggers the gift page mapper.
		RxSchedulers.subscribe(Observable.just("").map(new PropPagesMapper()),
			new GiftLoadedConsumer(giftCallback), new GiftFailedConsumer(giftCallback));
		StickerListCallback stickerCallback = new StickerListCallback(presenter);
		RxSchedulers.subscribe(Observable.just(MaterialType.STICKER).map(new MaterialsByPriorityMapper()),
			new StickerLoadedConsumer(stickerCallback), new StickerFailedConsumer(stickerCallback));
	}
}
