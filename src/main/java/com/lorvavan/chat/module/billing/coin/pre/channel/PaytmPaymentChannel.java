package com.lorvavan.chat.module.billing.coin.pre.channel;

import android.content.Context;
import android.text.TextUtils;

import com.lorvavan.chat.module.billing.PayTMPaymentManager;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.PaymentListener;
import com.lorvavan.chat.module.billing.coin.pre.PaymentOption;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PayTM: the order comes from PayTMPaymentManager ("paytm_create_order") and is paid and then
 * confirmed ("paytm_confirm") on the PayTM page.
 */
public class PaytmPaymentChannel implements PaymentChannel {

    private final Context context;
    private final VCProto.PTMPyInfo[] infos;
    public String source;

    public PaytmPaymentChannel(Context context, VCProto.PTMPyInfo[] infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getChannelType() {
        return "PAYTM";
    }

    @Override
    public void requestChannels(String currency) {
    }

    @Override
    public Map<Integer, List<SkuItem>> getSkuItemsByType() {
        Map<Integer, List<SkuItem>> items = new HashMap<>();
        if (infos == null) {
            return items;
        }
        for (VCProto.PTMPyInfo info : infos) {
            int placement = !TextUtils.isEmpty(info.placement) && TextUtils.isDigitsOnly(info.placement)
                    ? Integer.parseInt(info.placement) : 0;
            if (!items.containsKey(placement)) {
                items.put(placement, new ArrayList<>());
            }
            items.get(placement).add(SkuItem.parsePayTMInfo(info));
        }
        return items;
    }

    @Override
    public PaymentOption createOption(SkuItem skuItem) {
        VCProto.PTMPyInfo info = find(skuItem);
        if (info == null) {
            return null;
        }
        PaymentOption option = new PaymentOption();
        option.iconRes = R.drawable.paytm_res;
        option.title = "PayTM";
        option.subtitle = "INR " + info.price;
        option.bonusCount = info.rewardCounts;
        return option;
    }

    private VCProto.PTMPyInfo find(SkuItem skuItem) {
        if (infos == null || skuItem == null) {
            return null;
        }
        for (VCProto.PTMPyInfo info : infos) {
            if (TextUtils.equals(info.sku, skuItem.getProductId())) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void startPayment(SkuItem skuItem, PaymentListener paymentListener) {
        VCProto.PTMPyInfo info = find(skuItem);
        if (info == null) {
            if (paymentListener != null) paymentListener.onFailure();
            return;
        }
        PayTMPaymentManager manager = PayTMPaymentManager.getInstance();
        manager.source = source;
        manager.context = context;
        manager.callback = new PayTMPaymentManager.PayTMCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestEnd() {
                if (paymentListener != null) paymentListener.onSuccess();
            }
        };
        manager.createOrder(info.sku, info.price, info.description);
    }

    @Override
    public void release() {
        PayTMPaymentManager.getInstance().reset();
    }
}
