/*
 * Closes the guide shown by ILikeFragment when it is clicked and clears the fragment's guideView
 * field, so a second click does nothing.
 */
package com.lorvavan.chat.module.like;

import com.lorvavan.chat.ui.widgets.guide.dialog.GuideDialog;

final class GuideDismissListener implements GuideDialog.OnGuideClickListener {

    final ILikeFragment fragment;

    GuideDismissListener(ILikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        boolean guide = this.fragment.guideView != null;
        if (guide) {
            this.fragment.guideView.dismiss();
            this.fragment.guideView = null;
        }
    }
}
