/*
 * Runnable that onUpdateIce posts to the main thread, holding the fragment that created it.
 */
package com.lorvavan.chat.module.live.fragment;

final class CallIceUpdateTask implements Runnable {

    final BaseCallFragment fragment;

    CallIceUpdateTask(BaseCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
