/*
 * RxJava mapping step that ignores the value it receives. The upstream emission only triggers it,
 * and it returns ChatMaterialLoader.loadEmojiCategories().
 */
package com.lorvavan.chat.module.chat.footer.sticker.help;

import com.lorvavan.chat.module.live.ChatMaterialLoader;

import io.reactivex.functions.Function;

public final class EmojiCategoriesMapper implements Function {
  final StickerLoader loader;

  public EmojiCategoriesMapper(StickerLoader stickerloader) {
    loader = stickerloader;
  }

  @Override
  public final Object apply(Object filesList) throws Exception {
    return ChatMaterialLoader.loadEmojiCategories();
  }
}
