package com.lorvavan.chat.module.chat.footer.sticker.help;

import io.b.d.g_2;

public final class StickerLoader$2 implements g_2 {
  final StickerLoader loader;

  public StickerLoader$2(StickerLoader stickerloader) {
    loader = stickerloader;
  }

  @Override
  public final Object apply(Object o) throws Exception {
    // The input must be a String[], or the cast throws ClassCastException.
    String filesList[] = (String[]) o;
    return loader.createEmojiPages(filesList);
  }
}
