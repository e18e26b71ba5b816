/*
 * Turns each report image into an upload: the bitmap is written as a PNG into the app's external
 * cache, and that file is passed to ApiHelper.uploadFile. The resulting observable feeds the
 * flatMap in ReportDialogFragment.submitReport.
 */
package com.lorvavan.chat.module.dialog;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.utility.FileUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

final class ImageUploader implements Function<ReportDialogFragment.ReportImage, ObservableSource<co.weldania.core.types.ChatUser>> {
    final ReportDialogFragment fragment;

    ImageUploader(ReportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ObservableSource<co.weldania.core.types.ChatUser> apply(ReportDialogFragment.ReportImage reportImage) throws Exception {
        // Naming by System.nanoTime lets several images in one report be saved without reusing one
        // fixed file name.
        String filePath = App.getInstance().getExternalCacheDir() + "/" + System.nanoTime() + ".png";
        FileUtils.saveBitmap(reportImage.bitmap, filePath, 100);
        return ApiHelper.uploadFile(new File(filePath), null);
    }
}
