/*
 * Decides whether to offer an alternative payment dialog for one-time items, and relays recharge
 * outcomes through an in-app local broadcast. pay shows the dialog only when the server's main
 * info enables third-party payment and alternative channels exist. handleFortumoPayment turns a
 * matching chat payment-info message into a success broadcast, which receivers registered with
 * registerRechargeReceiver check with isRechargeSuccess.
 */
package com.lorvavan.chat.module.billing2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.coin.MultiPaymentDialog;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.fpay.FortumoVO;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PayInfoMessage;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

public class MultiPaymentManager {

    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile MultiPaymentManager instance;

    private PaymentChannelManager coinPaymentManager;

    private SharedPreferences preferences;

    private MultiPaymentManager() {
        preferences = App.getInstance().getSharedPreferences("multi_payment.config", Context.MODE_PRIVATE);
        coinPaymentManager = PaymentChannelManager.getInstance();
    }

    public static MultiPaymentManager getInstance() {
        if (instance == null) {
            synchronized (MultiPaymentManager.class) {
                if (instance == null) {
                    instance = new MultiPaymentManager();
                }
            }
        }
        return instance;
    }

    public final void pay(androidx.fragment.app.FragmentManager manager, SkuItem skuItem, String source) {

        boolean thirdPartyPayment = isThirdPartyPayment();
        // The show event is logged before any check, so it records attempts even when no manager
        // is given or no dialog appears.
        AnalyticsReporter.logMultiPaymentShow(manager != null, source, thirdPartyPayment, skuItem);

        if (manager == null) {
            return;
        }

        // A missing item, a subscription or an item without currency never gets the dialog.
        if(skuItem == null || skuItem.getType() == SkuType.SUBS || TextUtils.isEmpty(skuItem.getCurrency())){
            return;
        }

        if (!thirdPartyPayment){
            return;
        }

        // Even with third-party payment enabled, nothing is shown when no third-party channel
        // exists.
        if (coinPaymentManager.hasThirdChannels()) {//有第三方
            MultiPaymentDialog.showPaymentDialog(manager, skuItem, source);
        }
    }

    /**
     * 是否第三方支付
     */
    public static boolean isThirdPartyPayment() {
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        // Returns false while main info has not been loaded.
        return mainInfo != null && mainInfo.thirdPartyPayment;
    }

    public static void sendRechargeResult(Bundle bundle) {
        // The bundle travels under extra_bundle, the key that isRechargeSuccess reads back.
        Intent intent = new Intent("com.mumu.videochat.india.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", bundle);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
    }

    public static void registerRechargeReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // Listens for the same action that sendRechargeResult sends; local broadcasts stay inside
        // the app process.
        filter.addAction("com.mumu.videochat.india.action_gpay_recharge_result");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(receiver, filter);
    }

    public static void unregisterRechargeReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // Any exception from unregistering is printed and swallowed.
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isRechargeSuccess(Intent intent) {
        Bundle bundle = intent.getBundleExtra("extra_bundle");
        // Success means the bundle's extra_result is exactly success; a missing bundle or any
        // other value counts as failure.
        return bundle != null && TextUtils.equals(bundle.getString("extra_result"), "success");
    }

    /**
     * handle Fortumo payment
     *
     * @param baseItem the common PayInfo
     */
    public static void handleFortumoPayment(ChatMessageItem baseItem) {
        // The cast requires a PayInfoMessage; any other item type throws ClassCastException.
        PayInfoMessage item = (PayInfoMessage) baseItem;
        if (TextUtils.isEmpty(item.payType)) {
            return;
        }
        // Only a payType equal to this literal, ignoring case, broadcasts success. Other non-empty
        // types skip the broadcast but still refetch account info and log below.
        if ("Fortumo".equalsIgnoreCase(item.payType)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_result", "success");
            bundle.putString("extra_msg", "success");
            getInstance();
            MultiPaymentManager.sendRechargeResult(bundle);
        }
        // Runs for every non-empty payType, with no callback for the fetch result.
        InfoCacheManager.getInstance().fetchAccountInfo(null);
        //Receive Pay Confirm
        FortumoVO fortumoVO = new FortumoVO(item.payInfoJson);
        AnalyticsReporter.logReceivePayConfirm(fortumoVO, item.payType, item.payInfoJson);
    }
}
