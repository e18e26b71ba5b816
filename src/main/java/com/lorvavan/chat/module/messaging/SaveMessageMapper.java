package com.lorvavan.chat.module.messaging;

import co.weldania.core.types.ChatUser;

import io.reactivex.functions.Function;

/**
 * Maps a save result from SaveMessageObservable to whether it holds the saved message.
 */
public final class SaveMessageMapper implements Function<ChatUser, Boolean> {

    @Override
    public final Boolean apply(ChatUser saveMessageResult) throws Exception {
        return saveMessageResult != null && saveMessageResult.message != null;
    }
}
