/*
 * Final step of a report with images: copies the upload URLs into the fragment's images by
 * position, then sends the report with the images serialized as JSON by Gson.
 */
package com.lorvavan.chat.module.dialog;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.List;

final class ReportSubmitter implements Function<List<co.weldania.core.types.ChatUser>, Completable> {
    final ReportDialogFragment fragment;
    final String reportText;

    ReportSubmitter(ReportDialogFragment fragment, String reportText) {
        this.fragment = fragment;
        this.reportText = reportText;
    }

    /**
     * Results beyond the size of reportedImages are ignored, so three results for two images set b
     * on images 0 and 1 only. Each JSON entry carries a and b but not the bitmap.
     */
    @Override
    public final Completable apply(List<co.weldania.core.types.ChatUser> uploadResults) throws Exception {
        for (int i = 0; i < uploadResults.size(); i++) {
            co.weldania.core.types.ChatUser uploadResult = uploadResults.get(i);
            if (i < fragment.reportedImages.size()) {
                fragment.reportedImages.get(i).b = uploadResult.url;
            }
        }
        String reportedImagesJson = new Gson().toJson(fragment.reportedImages);
        return co.weldania.core.ChatSdk.api().reportYou(
                "",
                fragment.getSelectedReason(),
                reportText,
                reportedImagesJson);
    }
}
