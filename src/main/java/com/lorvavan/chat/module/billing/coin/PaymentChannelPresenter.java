/*
 * Turns the server's payment-channel response into the rows MultiPaymentDialog shows and listens
 * for GPAY recharge results. The constructor registers a recharge broadcast receiver and adds
 * itself as a PaymentChannelManager listener, so onResponse runs when requested channels arrive.
 * release undoes both and disposes pending requests, so each construction must be paired with a
 * release call. The dialog sets source and skuItem after construction and reaches context, view
 * and disposables directly, and results flow back only through the BuyCoinView callbacks.
 */
package com.lorvavan.chat.module.billing.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public final class PaymentChannelPresenter implements ResponseCallback {
    /**
     * Set to null by release; the dialog's order callbacks read it to start the web payment.
     */
    Context context;
    /**
     * Holds the dialog's GPAY order subscriptions; release disposes all of them.
     */
    Set<Disposable> disposables = new HashSet<>();
    String source;
    BuyCoinView view;
    SkuItem skuItem;

    private boolean active = true;
    /**
     * Handles the GPAY recharge result broadcast and ignores other actions; an intent without an
     * action returns at once.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "com.mumu.videochat.india.action_gpay_recharge_result":
                    Bundle bundle = intent.getBundleExtra("extra_bundle");
                    // A result without its extras bundle dismisses the dialog through showError.
                    if (bundle == null) {
                        view.showError("empty_extras");
                        return;
                    }

                    // extract intent extras.
                    String result = bundle.getString("extra_result");
                    // A result of success dismisses the dialog through showError and shows a
                    // success toast; any other value, including null, leaves the dialog open and
                    // shows a failure toast.
                    if (TextUtils.equals(result, "success")) {
                        view.showError(result);
                        LBEToast.makeToastFromResource(PaymentChannelPresenter.this.context, R.string.purchase_success, Toast.LENGTH_SHORT).show();
                    } else {
                        LBEToast.makeToastFromResource(PaymentChannelPresenter.this.context, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Both registrations happen here, so every constructed presenter needs release, which the
     * dialog calls from onDismiss.
     */
    public PaymentChannelPresenter(Context context, BuyCoinView view) {
        this.context = context;
        this.view = view;

        MultiPaymentManager.getInstance().registerRechargeReceiver(resultReceiver);
        PaymentChannelManager.getInstance().addListener(this);
    }

    @Override
    public final void onResponse(Object response) {
        // The listener contract passes an Object, so anything other than a
        // NewPaymentChannelsResponse fails this cast.
        VCProto.NewPaymentChannelsResponse channelsResponse = (VCProto.NewPaymentChannelsResponse) response;
        buildChannelList(channelsResponse);
    }

    /**
     * Maps each third-party channel the server lists to a row, in the server's order.
     * PAY_ASSISTANT is always added; any other known type is added only when its matching detail
     * array is non-empty, and null or unknown types are skipped. A null response or a status other
     * than 1 yields no rows. Example: thirdChannels CODA then GPAY_HAVALE, with two codaPayInfos
     * and an empty gpayHavales, gives one CODA row.
     */
    final void buildChannelList(VCProto.NewPaymentChannelsResponse response) {
        List<PaymentChannel> channelList = new ArrayList<>();
        boolean hasData = response != null && response.status == 1;
        if (hasData && response.thirdChannels != null && response.thirdChannels.length > 0) {
            for (VCProto.PayChannel payChannel : response.thirdChannels) {

                if (payChannel.channelType == null) continue;

                switch (payChannel.channelType) {
                    case "PAY_ASSISTANT":
                        channelList.add(PaymentChannel.builder()
                                .setType("PAY_ASSISTANT")
                                .setLabel(App.getInstance().getResources().getString(R.string.multi_pay_navi_recharge_desc))
                                .setIconRes(R.drawable.ic_manual_recharge_item)
                                .setBackRes(R.drawable.multi_payments_item_bg)
                                .build());
                        break;
                    case "GPAY_KREDIKARTI":
                        if (response.gpayKredis != null && response.gpayKredis.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("GPAY_KREDIKARTI")
                                    .setBackRes(R.drawable.multi_payments_navi_gpay_bg)
                                    .setIconRes(R.drawable.ic_kredi)
                                    .setLabel("Kredi Kart\u0131")
                                    .build());
                        }
                        break;
                    case "GPAY_EPIN":
                        if (response.gpayMobilOdemes != null && response.gpayMobilOdemes.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("GPAY_EPIN")
                                    .setBackRes(R.drawable.multi_payments_navi_gpay_bg)
                                    .setIconRes(R.drawable.ic_mobile)
                                    .setLabel("Mobil \u00d6deme")
                                    .build());
                        }
                        break;
                    case "GPAY_GPAY":
                        if (response.gpayInfos != null && response.gpayInfos.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("GPAY_GPAY")
                                    .setBackRes(R.drawable.multi_payments_navi_gpay_bg)
                                    .setIconRes(R.drawable.ic_gpay_pay)
                                    .setLabel("E-C\u00fczdan")
                                    .build());
                        }
                        break;
                    case "GPAY_HAVALE":
                        if (response.gpayHavales != null && response.gpayHavales.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("GPAY_HAVALE")
                                    .setBackRes(R.drawable.multi_payments_navi_gpay_bg)
                                    .setIconRes(R.drawable.ic_havale)
                                    .setLabel("Havale/ATM/PTT")
                                    .build());
                        }
                        break;
                    case "PAYTM":
                        if (response.paytmPayInfo != null && response.paytmPayInfo.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("PAYTM")
                                    .setBackRes(R.drawable.multi_payments_paytm_bg)
                                    .setIconRes(R.drawable.paytm_res)
                                    .setLabel(App.getInstance().getResources().getString(R.string.multi_pay_navi_paytm_desc))
                                    .build());
                        }
                        break;
                    case "FORTUMO":
                        if (response.fTCountries != null && response.fTCountries.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("FORTUMO")
                                    .setBackRes(R.drawable.multi_payments_navi_fortumo_bg)
                                    .setIconRes(R.drawable.multi_pay_navi_fortumo_icon)
                                    .setLabel(App.getInstance().getResources().getString(R.string.multi_pay_navi_fortumo_desc))
                                    .build());
                        }
                        break;
                    case "CODA":
                        if (response.codaPayInfos != null && response.codaPayInfos.length > 0) {
                            channelList.add(PaymentChannel.builder()
                                    .setType("CODA")
                                    .setBackRes(R.drawable.multi_payments_navi_coda_bg)
                                    .setIconRes(R.drawable.ic_codapay)
                                    .setLabel(App.getInstance().getResources().getString(R.string.multi_pay_navi_coda_desc))
                                    .build());
                        }
                        break;
                }
            }
        }

        // An empty list makes showLoading dismiss the dialog; otherwise showSkuItems replaces the
        // loading view with the list.
        if (channelList.isEmpty()) {
            view.showLoading();
        } else {
            // hide loading, and show channel list.
            view.showSkuItems(channelList);
        }
    }

    /**
     * Disposes pending requests, drops the context and unregisters the receiver and listener, so a
     * dismissed dialog gets no further channel responses or recharge broadcasts.
     */
    public final void release() {
        LiveUtils.disposeAll(disposables);

        if (null != context)
            context = null;

        MultiPaymentManager.getInstance().unregisterRechargeReceiver(resultReceiver);
        PaymentChannelManager.getInstance().removeListener(this);
    }
}
