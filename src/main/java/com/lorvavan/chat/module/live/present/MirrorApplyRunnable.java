/*
 * Applies a successful mirror result: clears the presenter's requesting flag, sets WebRTC
 * mirroring to the given value, then refreshes the view so it shows the new state.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.WebRtcManager;

final class MirrorApplyRunnable implements Runnable {

    final MirrorResultCallback outer;
    final Boolean value;

    MirrorApplyRunnable(MirrorResultCallback outer, Boolean value) {
        this.outer = outer;
        this.value = value;
    }

	public final void run() {
		outer.presenter.requesting.set(false);
		WebRtcManager.getInstance().setMirror(value.booleanValue());
		outer.presenter.liveView.refreshView();
	}
}
