/*
 * RxJava mapping step used by StickerLoader.loadEmojiPages. It casts each emitted asset file list
 * to String[] and has the loader turn it into sticker pages.
 */
package com.lorvavan.chat.module.chat.footer.sticker.help;

import io.reactivex.functions.Function;

public final class EmojiPagesMapper implements Function {
  final StickerLoader loader;

  public EmojiPagesMapper(StickerLoader stickerloader) {
    loader = stickerloader;
  }

  @Override
  public final Object apply(Object o) throws Exception {
    String filesList[] = (String[]) o;
    return loader.createEmojiPages(filesList);
  }
}
