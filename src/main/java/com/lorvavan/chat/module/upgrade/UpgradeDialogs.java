package com.lorvavan.chat.module.upgrade;

public final class UpgradeDialogs {

    /**
     * UpgradeDialogListener is called by UpgradeDialog to notify the Activity/Fragment to close
     * the Upgrade related Dialogs.
     * The implementation is supposed to do remove work when no target dialog is presented and call
     * finish() of it's very Activity.
     */
    public interface UpgradeDialogListener {

        /**
         * UpgradeDialogActivity finishes itself in both callbacks, whether the dialog was
         * confirmed or dismissed.
         */
        void onConfirm();

        void onDismiss();
    }

}
