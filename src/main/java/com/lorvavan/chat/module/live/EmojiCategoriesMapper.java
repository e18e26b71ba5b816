/*
 * RxJava map step that ignores its input and returns the emoji category pages built by
 * ChatMaterialLoader.loadEmojiCategories.
 */
package com.lorvavan.chat.module.live;

import io.reactivex.functions.Function;

public final class EmojiCategoriesMapper implements Function {
    public EmojiCategoriesMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return ChatMaterialLoader.loadEmojiCategories();
    }
}
