/*
 * Handles a captured screenshot by opening a report dialog for the current match card. The dialog
 * gets the bitmap and the top anchor's jid. The fragment is paused while the dialog is open and
 * resumed when it is dismissed.
 */
package com.lorvavan.chat.module.match;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.ui.widgets.BitmapCallback;

import java.util.ArrayList;

public final class ReportScreenshotCallback implements BitmapCallback<Bitmap> {

    final MatchFragment matchFragment;

    public ReportScreenshotCallback(MatchFragment matchFragment) {
        this.matchFragment = matchFragment;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // Nothing happens for a null bitmap or a finishing activity.
        if (bitmap != null
                && matchFragment.getActivity() != null && !matchFragment.getActivity().isFinishing()) {
            ArrayList<Bitmap> images = new ArrayList<>();
            images.add(bitmap);

            ArrayList<String> jids = new ArrayList<>();
            // Reads the top card's anchor at the moment the bitmap arrives.
            jids.add(matchFragment.getCurrentAnchor().jid);

            ReportDialogFragment dialog = ReportDialogFragment.newInstance("", "match_card");
            dialog.setImages(jids, images);
            dialog.show(matchFragment.getFragmentManager(), "ReportFragment");
            // The listener is set after show, which is fine as long as the dialog has not been
            // dismissed yet.
            dialog.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    matchFragment.onResume();
                }
            };

            // The fragment's lifecycle methods are called directly, stopping the countdown and
            // camera. onResume runs again from the dismiss listener above.
            matchFragment.onPause();
        }
    }

}
