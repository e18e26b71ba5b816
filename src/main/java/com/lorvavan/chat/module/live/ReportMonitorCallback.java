package com.lorvavan.chat.module.live;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.utility.TaskRunner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the uploaded snapshot URL with its report and target ids. Both success and failure are
 * ignored.
 */
final class ReportMonitorCallback implements TaskRunner.Task {

    final WebRtcManager manager;
    final String reportId;
    final String targetId;
    final String imageUrl;

    ReportMonitorCallback(WebRtcManager manager, String reportId, String targetId, String imageUrl) {
        this.manager = manager;
        this.reportId = reportId;
        this.targetId = targetId;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // The request goes out on the io scheduler and completes on the main thread.
        ChatSdk.getMonitorApi().reportMonitor(reportId, targetId, imageUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void handleError(Throwable throwable) throws Exception {
                    }

                    @Override
                    public void accept(Object throwable) throws Exception {
                    }
                });
    }
}
