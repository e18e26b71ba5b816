/*
 * Success step of a picture download: it takes the local path emitted by the resource load, copies
 * that file to the target path, and shows the result through DownloadAction.
 */
package com.lorvavan.chat.module.chat.action;

import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;

import io.reactivex.functions.Consumer;

final class DownloadConsumer implements Consumer {
    final DownloadAction action;
    final String path;

    DownloadConsumer(DownloadAction action, String path) {
        this.action = action;
        this.path = path;
    }

    @Override
    public void accept(Object s) throws Exception {
        String filePath = (String) s;
        boolean ok = FileHasher.downloadFile(filePath, path, new FileHasher.Callback() {
        });
        DownloadAction.showResult(ok);
    }
}
