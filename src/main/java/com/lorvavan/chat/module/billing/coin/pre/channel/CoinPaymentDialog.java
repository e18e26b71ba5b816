package com.lorvavan.chat.module.billing.coin.pre.channel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.WebPaymentActivity;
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
 * One GPay method (havale, gpay, krediKarti or mobilOdeme): the order comes from
 * "gpay_create_order" and is paid on the returned web page. The coins count only once that page
 * reports the recharge.
 */
public class CoinPaymentDialog implements PaymentChannel {

    private final Context context;
    private final VCProto.GPInfo[] infos;
    private final String paymentName;
    public String source;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CoinPaymentDialog(Context context, VCProto.GPInfo[] infos, String paymentName) {
        this.context = context;
        this.infos = infos;
        this.paymentName = paymentName;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getChannelType() {
        return "GPAY";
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
        for (VCProto.GPInfo info : infos) {
            int placement = TextUtils.isDigitsOnly(info.placement) && !TextUtils.isEmpty(info.placement)
                    ? Integer.parseInt(info.placement) : 0;
            if (!items.containsKey(placement)) {
                items.put(placement, new ArrayList<>());
            }
            items.get(placement).add(SkuItem.parseGPayInfo(info));
        }
        return items;
    }

    @Override
    public PaymentOption createOption(SkuItem skuItem) {
        if (infos == null || skuItem == null) {
            return null;
        }
        for (VCProto.GPInfo info : infos) {
            if (TextUtils.equals(info.sku, skuItem.getProductId())) {
                PaymentOption option = new PaymentOption();
                option.iconRes = iconOf(paymentName);
                option.title = paymentName;
                option.subtitle = SkuItem.parseGPayInfo(info).getPrice();
                option.bonusCount = info.rewardCounts;
                return option;
            }
        }
        return null;
    }

    private static int iconOf(String paymentName) {
        switch (paymentName == null ? "" : paymentName) {
            case "havale":
                return R.drawable.ic_havale;
            case "krediKarti":
                return R.drawable.ic_kredi;
            case "mobilOdeme":
                return R.drawable.ic_mobile;
            default:
                return R.drawable.ic_gpay_pay;
        }
    }

    @Override
    public void startPayment(SkuItem skuItem, PaymentListener paymentListener) {
        RequestParams params = new RequestParams();
        params.put("sku", skuItem.getProductId());
        params.put("type", skuItem.getType().toString());
        params.put("currency", skuItem.getCurrency());
        params.put("payment", paymentName);
        params.put("price", String.valueOf(skuItem.getPriceMicros()));
        params.put("isVerify", 1);
        disposables.add(RxSchedulers.subscribe(ApiProvider.requestGPayCreateOrder(params), response -> {
            AnalyticsReporter.logGpayOrderCreateResult(response, source, paymentName, null);
            if (response != null && response.status == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_URL", response.link);
                bundle.putString("extra_payment", paymentName);
                bundle.putString("sku", skuItem.getProductId());
                bundle.putString("extra_item_name", skuItem.getTitle());
                bundle.putString("extra_order_id", response.orderId);
                bundle.putString("source", source);
                bundle.putString("extra_currency", skuItem.getCurrency());
                bundle.putString("extra_price_micros", String.valueOf(skuItem.getPriceMicros()));
                WebPaymentActivity.startPayment(context, bundle);
                if (paymentListener != null) paymentListener.onSuccess();
            } else if (paymentListener != null) {
                paymentListener.onFailure();
            }
        }, throwable -> {
            AnalyticsReporter.logGpayOrderCreateResult(null, source, paymentName, throwable.getMessage());
            if (paymentListener != null) paymentListener.onFailure();
        }));
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
