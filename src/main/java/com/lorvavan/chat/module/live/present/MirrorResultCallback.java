/*
 * Handles the answer to a mirror request: on success it posts a MirrorApplyRunnable with zero
 * delay to apply the Boolean result, while on error it only clears the requesting flag.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.LiveUtils;
import com.torletor.signaling.ResultCallback;

public final class MirrorResultCallback implements ResultCallback {

    final LiveChatPresenter presenter;

    public MirrorResultCallback(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

	public final void onSuccess(Object obj) {
		LiveUtils.postToMainDelayed(new MirrorApplyRunnable(this, (Boolean) obj), 0L);
	}

	public final void onError(Exception exception) {
		presenter.requesting.set(false);
	}
}
