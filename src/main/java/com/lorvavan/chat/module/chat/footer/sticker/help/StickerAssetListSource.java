/*
 * Observable source that lists the files in the sticker asset folder each time it is subscribed.
 * It emits that array once and then completes.
 */
package com.lorvavan.chat.module.chat.footer.sticker.help;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class StickerAssetListSource implements ObservableOnSubscribe<String[]> {
  final StickerLoader loader;
  final Context context;

  public StickerAssetListSource(StickerLoader stickerloader, Context context1) {
    this.loader = stickerloader;
    this.context = context1;
  }

  @Override
  public final void subscribe(ObservableEmitter<String[]> observableemitter) throws Exception {
    // The listing runs on whatever thread subscribes. An IOException thrown here leaves subscribe,
    // and Observable.create delivers it as onError instead of a value.
    String filesList[] = context.getAssets().list("message_sticker.classic.en.videochat");
    observableemitter.onNext(filesList);
      observableemitter.onComplete();
  }
}
