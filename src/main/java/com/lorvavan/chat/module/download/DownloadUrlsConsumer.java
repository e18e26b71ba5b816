/*
 * Starts downloads for a set of URLs: a non-empty set is copied into a list and handed to
 * DownloadManager.downloadAll as one batch with continueOnFailed true, which runs it with serial
 * false.
 */
package com.lorvavan.chat.module.download;

import java.util.ArrayList;
import java.util.Set;

import io.reactivex.functions.Consumer;

public final class DownloadUrlsConsumer implements Consumer<Set<String>> {

    private final DownloadManager manager;

    public DownloadUrlsConsumer(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Set<String> result) throws Exception {
        // A null or empty set is ignored, so no batch is created.
        if (result != null && !result.isEmpty()) {
            DownloadManager.downloadAll(new ArrayList<>(result), true);
        }
    }
}
