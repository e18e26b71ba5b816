/*
 * Handles recharge broadcasts for a VipDialogFragment: when MultiPaymentManager reports recharge
 * success, it reports success to the fragment's purchase callback, sets the DismissManager state,
 * shows the subscribe success dialog if the user became VIP since the dialog opened, and dismisses
 * the fragment.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.VipSubscribeSuccessDialog;

class VipPurchaseReceiver extends BroadcastReceiver {
   /**
    * Must be assigned before any broadcast is delivered, since onReceive reads it directly.
    */
   VipDialogFragment fragment;

   @Override
   public void onReceive(Context context, Intent intent) {
      if(MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
         LiveUtils.finishBillingWithResult(this.fragment.purchaseCallback, true);
         DismissManager.getInstance().setState(257);
         if(this.fragment.checkVipStatus()) {
            VipSubscribeSuccessDialog.createSubscribeSuccessDialog(this.fragment.getActivity()).show();
         }

         this.fragment.dismissAllowingStateLoss();
      }
   }
}
