package com.lorvavan.chat.ui.widgets.guide.dialog;

/**
 * Holds the callback a guide sends, in its dismiss message, when the user taps it away.
 */
public final class GuideDialog {

    public interface OnGuideClickListener {
        void onClick();
    }

    private GuideDialog() {
    }
}
