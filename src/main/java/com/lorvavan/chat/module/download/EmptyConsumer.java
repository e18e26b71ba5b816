/*
 * Accepts any value and does nothing with it, giving a stream subscriber that ignores its results.
 */
package com.lorvavan.chat.module.download;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer<Object> {

    private final DownloadManager manager;

    public EmptyConsumer(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object result) throws Exception {
        // The result is not used.
    }
}
