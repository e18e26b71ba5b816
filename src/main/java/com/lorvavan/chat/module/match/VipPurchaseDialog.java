package com.lorvavan.chat.module.match;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the VIP subscription panel in a dialog; the panel's close button dismisses it.
 */
public class VipPurchaseDialog extends Dialog {

    public VipPurchaseDialog(Activity activity, View rootView, FragmentManager fragmentManager) {
        super(activity);
        PurchaseVipView view = new PurchaseVipView(activity, rootView, fragmentManager);
        view.setListener(new PurchaseVipView.PurchaseVipListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        setContentView(view);
    }
}
