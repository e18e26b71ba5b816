// Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose 1.x
// builds no registry here serves: a local store with no Google Play behind it. It connects at
// once, answers SKU queries from the details it was given (setSkuDetails), and answers every
// purchase flow as cancelled by the user, so nothing is ever paid. Only a test's own call to
// reportPurchase makes it report a purchase; that purchase is then owned until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClientImpl extends BillingClient {

    /** SKU details the store knows, by SKU. */
    private static final Map<String, SkuDetails> skuDetails = new LinkedHashMap<>();
    /** Purchases owned and not consumed, by SKU type. */
    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    private static final List<BillingClientImpl> connectedClients = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** Gives the store the SKU details it returns to querySkuDetailsAsync. */
    public static synchronized void setSkuDetails(List<SkuDetails> details) {
        skuDetails.clear();
        for (SkuDetails d : details) {
            skuDetails.put(d.getSku(), d);
        }
    }

    /**
     * For tests only: reports a completed purchase to every connected client, as Google Play
     * would after a paid purchase flow, and keeps it owned until it is consumed.
     */
    public static void reportPurchase(String skuType, Purchase purchase) {
        List<BillingClientImpl> clients;
        synchronized (BillingClientImpl.class) {
            owned(skuType).add(purchase);
            clients = new ArrayList<>(connectedClients);
        }
        for (BillingClientImpl client : clients) {
            client.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResponse.OK, Collections.singletonList(purchase)));
        }
    }

    private static List<Purchase> owned(String skuType) {
        List<Purchase> list = ownedPurchases.get(skuType);
        if (list == null) {
            list = new ArrayList<>();
            ownedPurchases.put(skuType, list);
        }
        return list;
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        synchronized (BillingClientImpl.class) {
            ready = true;
            if (!connectedClients.contains(this)) {
                connectedClients.add(this);
            }
        }
        post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    @Override
    public void endConnection() {
        synchronized (BillingClientImpl.class) {
            ready = false;
            connectedClients.remove(this);
        }
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        // There is no Google Play to pay through: the flow ends as if the user cancelled it.
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    @Override
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        int code = BillingResponse.ITEM_NOT_OWNED;
        synchronized (BillingClientImpl.class) {
            for (List<Purchase> list : ownedPurchases.values()) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPurchaseToken().equals(purchaseToken)) {
                        list.remove(i);
                        code = BillingResponse.OK;
                        break;
                    }
                }
            }
        }
        final int responseCode = ready ? code : BillingResponse.SERVICE_DISCONNECTED;
        post(() -> listener.onConsumeResponse(responseCode, purchaseToken));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        synchronized (BillingClientImpl.class) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned(skuType)));
        }
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        final Purchase.PurchasesResult result = queryPurchases(skuType);
        post(() -> listener.onPurchaseHistoryResponse(result.getResponseCode(), result.getPurchasesList()));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClientImpl.class) {
            for (String sku : params.getSkusList()) {
                SkuDetails d = skuDetails.get(sku);
                if (d != null && d.getType().equals(params.getSkuType())) {
                    found.add(d);
                }
            }
        }
        post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, found));
    }
}
