/*
 * Passes each live-player snapshot bitmap straight to the given BitmapCallback and does nothing
 * when that callback is null.
 */
package com.lorvavan.chat.module.match;

import android.graphics.Bitmap;

import com.lorvavan.chat.ui.widgets.BitmapCallback;
import com.tencent.rtmp.TXLivePlayer;

public final class MatchSnapshotListener implements TXLivePlayer.ITXSnapshotListener {

  final MatchCardAdapter adapter;
  final BitmapCallback callback;

  public MatchSnapshotListener(MatchCardAdapter adapter, BitmapCallback callback) {
    this.adapter = adapter;
    this.callback = callback;
  }

  @Override
  public final void onSnapshot(Bitmap bmp) {
    if (callback != null) {
      callback.onBitmapReady(bmp);
    }
  }
}
