/*
 * Presenter variant that gates gift handling: when the view reports a gift id as blocked, the base
 * handleGiftMessage runs only after the view calls back through handleRequestResult; otherwise it
 * runs at once.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Context;

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.view.LiveRoomView;
import com.lorvavan.chat.utility.ResponseCallback;

public final class LiveVideoPresenter extends LiveChatPresenter {

    public LiveVideoPresenter(Context context, LiveRoomView view) {
        super(context, view);
    }

    @Override
    protected final void handleGiftMessage(final TranslatableMessage entity) {
        if (liveView.isBlocked(entity.giftId)) {
            liveView.handleRequestResult(new ResponseCallback() {
                @Override
                public final void onResponse(Object element) {
                    // Calls the base version directly, because calling handleGiftMessage here
                    // would re-enter this override and check the block again.
                    LiveVideoPresenter.super.handleGiftMessage(entity);
                }
            });
        } else {
            super.handleGiftMessage(entity);
        }
    }
}
