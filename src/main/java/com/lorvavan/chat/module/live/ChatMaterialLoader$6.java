package com.lorvavan.chat.module.live;

import io.reactivex.functions.Function;

public final class ChatMaterialLoader$6 implements Function {
    public ChatMaterialLoader$6() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Ignores its input and returns the sorted emoji category pages.
        return ChatMaterialLoader.loadEmojiCategories();
    }
}
