/*
 * Shows a non-cancelable dialog whose action button may start a coin purchase for the given SKU.
 * The click handler checks the FragmentManager and the SKU, creates a PaymentController tagged
 * with the source, and loads payment channels. The asynchronous boolean result goes to
 * handleCoinPurchaseResult, which opens the pre-payment dialog when second-level channels are
 * prepared and otherwise falls back to third-party payment. The dialog is dismissed on every
 * click, whether or not a purchase starts.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.databinding.DialogLearnMoreBinding;
import com.lorvavan.chat.module.billing2.BillingManager2;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.coin.PrePaymentDialogFragment;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.coin.pre.PaymentController;
import com.mumu.videochat.india.R;

import java.util.List;

public final class LearnMoreDialog {
    public static void show(Context context, FragmentManager fm, SkuItem skuItem,
                            String source) {
        DialogLearnMoreBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.
                                dialog_learn_more, null, false);
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        // Makes the window background transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The back key and outside taps do not close the dialog; the action button's handler
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        binding.actionLayout.actionButton.setOnClickListener(v -> {
            if (fm != null) {
                if (BillingManager2.isValidSku(skuItem)) {
                    List<Fragment> fs = fm.getFragments();
                    // 已有支付框
                    if (!fs.isEmpty() && fs.get(0) instanceof PrePaymentDialogFragment) {
                        // If the first fragment is a PrePaymentDialogFragment that is currently
                        // visible, nothing is loaded, so a second payment flow is not started over
                        // it. If it is hidden, channels load exactly as in the else branch.
                        if (!((PrePaymentDialogFragment) (fs.get(0))).getDialog().isShowing()) { // 非显示状态
                            PaymentController controller =
                                    new PaymentController(context);
                            controller.paymentSource = source;
                            // loadChannels reports a boolean through this callback. The lambda
                            // captures this controller, so the same instance that loaded the
                            // channels later prepares the second-level channels.
                            controller.loadChannels(result ->
                                    handleCoinPurchaseResult(controller, skuItem,
                                            fm, source, result));
                        }
                    } else {
                        PaymentController controller =
                                new PaymentController(context);
                        controller.paymentSource = source;
                        controller.loadChannels(result ->
                                handleCoinPurchaseResult(controller, skuItem,
                                        fm, source, result));
                    }
                }
            }
            // Runs on every click, including when fm is null or the SKU is invalid, so the dialog
            // always closes.
            dialog.dismiss();
        });
    }

    /**
     * Does nothing when channel loading failed. When no second-level channels are prepared and no
     * third-party channels exist, the purchase ends without any dialog or payment call.
     */
    private static void handleCoinPurchaseResult(PaymentController controller,
                                                 SkuItem skuItem, FragmentManager fm,
                                                 String source, boolean result) {
        if (result) {
            // 可能有二级支付通道
            if (controller.prepareSecondChannels(skuItem)) {
                PrePaymentDialogFragment.present(fm, skuItem, source,
                        controller);
                return;
            }

            // 使用三方支付
            PaymentChannelManager manager =
                    PaymentChannelManager.getInstance();
            if (manager.hasThirdChannels()) {
                MultiPaymentManager.getInstance().pay(fm, skuItem, source);
            }
        }
    }

}
