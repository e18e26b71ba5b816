package com.lorvavan.chat.module.billing.coin.pre.channel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.CoDaWebPayActivity;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.PaymentListener;
import com.lorvavan.chat.module.billing.coin.pre.PaymentOption;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.mumu.videochat.india.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Coda: the order comes from "codapay_create_orders" and is paid on the returned Coda page.
 */
public class CodaPaymentChannel implements PaymentChannel {

    private final VCProto.CodaPInfo[] infos;
    private final Context context;
    public String source;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CodaPaymentChannel(VCProto.CodaPInfo[] infos, Context context) {
        this.infos = infos;
        this.context = context;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getChannelType() {
        return "CODA";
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
        for (VCProto.CodaPInfo info : infos) {
            if (info.iabSku == null) {
                continue;
            }
            if (!items.containsKey(info.iabSku.placement)) {
                items.put(info.iabSku.placement, new ArrayList<>());
            }
            items.get(info.iabSku.placement).add(SkuItem.parseCodaPayInfo(info));
        }
        return items;
    }

    private VCProto.CodaPInfo find(SkuItem skuItem) {
        if (infos == null || skuItem == null) {
            return null;
        }
        for (VCProto.CodaPInfo info : infos) {
            if (info.iabSku != null && TextUtils.equals(info.iabSku.sku, skuItem.getProductId())) {
                return info;
            }
        }
        return null;
    }

    @Override
    public PaymentOption createOption(SkuItem skuItem) {
        VCProto.CodaPInfo info = find(skuItem);
        if (info == null) {
            return null;
        }
        PaymentOption option = new PaymentOption();
        option.iconRes = R.drawable.ic_codapay;
        option.title = context.getString(R.string.coda_pay);
        option.subtitle = info.currency + " " + info.price;
        option.bonusCount = info.iabSku.rewardCounts;
        return option;
    }

    @Override
    public void startPayment(SkuItem skuItem, PaymentListener paymentListener) {
        VCProto.CodaPInfo item = find(skuItem);
        if (item == null) {
            if (paymentListener != null) paymentListener.onFailure();
            return;
        }
        disposables.add(RxSchedulers.subscribe(ApiProvider.requestCodaPayOrder(RequestParams.create()
                        .put("type", item.iabSku.type)
                        .put("price", item.price)
                        .put("currency", item.currency)
                        .put("product_id", item.iabSku.sku)),
                orderResponse -> {
                    AnalyticsReporter.logCodaPayOrderResult(orderResponse, source, item.iabSku.sku, "");
                    if (orderResponse != null && orderResponse.status == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_URL", orderResponse.link);
                        bundle.putString("sku", item.iabSku.sku);
                        bundle.putString("extra_order_id", orderResponse.orderId);
                        bundle.putString("source", source);
                        bundle.putString("extra_currency", item.currency);
                        bundle.putString("extra_price_micros", String.valueOf(item.price));
                        bundle.putString("extra_payment", "CODA");
                        CoDaWebPayActivity.start(context, bundle);
                        if (paymentListener != null) paymentListener.onSuccess();
                    } else if (paymentListener != null) {
                        paymentListener.onFailure();
                    }
                },
                throwable -> {
                    AnalyticsReporter.logCodaPayOrderResult((VCProto.CPayCreateOrderResponse) null, source, item.iabSku.sku, throwable.getMessage());
                    if (paymentListener != null) paymentListener.onFailure();
                }));
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
