package com.lorvavan.chat.module.chat.footer.sticker.help;

import android.content.Context;

import io.b.q;
import io.b.r;

public final class StickerLoader$3 implements r<String[]> {
  final StickerLoader loader;
  final Context context;

  public StickerLoader$3(StickerLoader stickerloader, Context context1) {
    this.loader = stickerloader;
    this.context = context1;
  }

  @Override
  public final void subscribe(q<String[]> observableemitter) throws Exception {
    // Lists the same asset folder the thumb URLs point into. An IOException propagates before
    // anything is emitted.
    String filesList[] = context.getAssets().list("message_sticker.classic.en.videochat");
    observableemitter.a((String [])filesList);
      observableemitter.a();
  }
}
