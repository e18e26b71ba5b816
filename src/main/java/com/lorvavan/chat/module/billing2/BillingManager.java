package com.lorvavan.chat.module.billing2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lorvavan.chat.module.bi.security.RsaSignatureVerifier;
import com.lorvavan.chat.module.bi.callback.BillingController;
import com.lorvavan.chat.module.bi.callback.PurchaseHistoryQuery;
import com.lorvavan.chat.module.bi.callback.PurchasesQuery;
import com.lorvavan.chat.module.bi.callback.SkuDetailsQuery;
import com.lorvavan.chat.module.bi.callback.TokenFetcher;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.user.InfoCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps the billing client. It connects with automatic retry, launches purchase flows and forwards
 * results to the callback fields that callers assign.
 */
public final class BillingManager {

    BillingController connectionCallback;
    SkuDetailsQuery skuDetailsCallback;
    PurchasesQuery purchaseHistoryCallback;
    PurchaseHistoryQuery purchaseQueryCallback;
    TokenFetcher consumeCallback;

    private String publicKey;
    private final int initialRetryDelay = 1;
    private final int maxRetryDelay = 5;
    /**
     * Delay before each reconnect, in seconds. The value 3 becomes 3000 ms.
     */
    private final int retryStep = 3;
    boolean isActivityContext = false;
    private boolean autoReconnect = true;

    public ConnectionState connectionState = ConnectionState.STOP;
    AtomicBoolean reconnectPaused = new AtomicBoolean(false);
    Handler mainHandler;
    int reconnectAttemptsLeft;
    com.android.billingclient.api.BillingClient billingClient;

    private BillingManager(Context context, String publicKey) {
        this.publicKey = publicKey;
        isActivityContext = context instanceof Activity;
        // An Activity-bound manager gets one reconnect attempt and any other gets five. A
        // successful connection restores the same value.
        reconnectAttemptsLeft = isActivityContext ? 1 : 5;
        mainHandler = new Handler(Looper.getMainLooper());
        // The client is built from the application context rather than the given one.
        Context applicationContext = context.getApplicationContext();
        // build() throws IllegalArgumentException if the listener or the context is missing.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(applicationContext)
                .setListener(purchaseUpdatesListener).build();
    }

    public static BillingManager create(Context context, String publicKey) {
        return new BillingManager(context, publicKey);
    }

    /**
     * Creates and starts a connection to the BillingService.
     */
    public final void connect() {
        // Only a stopped, failed or disconnected manager starts a connection. Calls while
        // CONNECTING, CONNECTED or UNAVAILABLE do nothing, so repeated calls do not stack up
        // connection attempts.
        boolean isStopped;
        switch (connectionState) {
            case STOP:
            case ERROR:
            case DISCONNECTED:
                isStopped = true;
                break;
            default:
                isStopped = false;
        }

        if (isStopped) {
            connectionState = ConnectionState.CONNECTING;
            billingClient.startConnection(connectionStateListener);
        }
    }

    private com.android.billingclient.api.BillingClientStateListener connectionStateListener = new com.android.billingclient.api.BillingClientStateListener() {
        @Override
        public void onBillingServiceDisconnected() {
            if (connectionCallback != null) {
                connectionCallback.refresh();
            }
            connectionState = ConnectionState.DISCONNECTED;
            if (autoReconnect && !reconnectPaused.get()) {
                if (reconnectAttemptsLeft > 0) {
                    switch (connectionState) {
                        case UNAVAILABLE:
                            break;
                        case ERROR:
                        case DISCONNECTED:
                            // Removing the pending task first keeps at most one reconnect queued.
                            mainHandler.removeCallbacks(reconnectTask);
                            mainHandler.postDelayed(reconnectTask, TimeUnit.SECONDS.toMillis(retryStep));
                            break;
                    }
                }
            }
        }

        @Override
        public void onBillingSetupFinished(int responseCode) {
            CallbackResult result = new CallbackResult<>(responseCode);
            if (connectionCallback != null) {
                connectionCallback.queryProducts(result);
            }
            // Response 0 means connected and restores the attempt budget. Response -1 means
            // disconnected and 3 means unavailable. Any other code becomes ERROR.
            switch (result.code) {
                case -1:
                    connectionState = ConnectionState.DISCONNECTED;
                    break;
                case 0:
                    connectionState = ConnectionState.CONNECTED;
                    reconnectAttemptsLeft = isActivityContext ? 1 : 5;
                    break;
                case 3:
                    connectionState = ConnectionState.UNAVAILABLE;
                    break;
                default:
                    connectionState = ConnectionState.ERROR;
                    break;
            }
            if (autoReconnect && !reconnectPaused.get()) {
                if (reconnectAttemptsLeft > 0) {
                    switch (connectionState) {
                        // UNAVAILABLE is never retried automatically, unlike ERROR and
                        // DISCONNECTED.
                        case UNAVAILABLE:
                            break;
                        case ERROR:
                        case DISCONNECTED:
                            mainHandler.removeCallbacks(reconnectTask);
                            mainHandler.postDelayed(reconnectTask, TimeUnit.SECONDS.toMillis(retryStep));
                            break;
                    }
                }
            }
        }
    };

    Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // Each scheduled retry spends one attempt. With five attempts at 3 s apart, retries
            // stop about 15 s after the first failure unless a connection succeeds.
            reconnectAttemptsLeft--;
            connect();
        }
    };

    public final void purchaseInApp(Context context, String skuId) {
        ensureActivityContext(context, "invalid context to purchase sku.");
        com.android.billingclient.api.BillingFlowParams.Builder purchaseParamsBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
        purchaseParamsBuilder.setType(SkuType.INAPP.toString());
        purchaseParamsBuilder.setSku(skuId);
        com.android.billingclient.api.BillingFlowParams purchaseParams = purchaseParamsBuilder.build();
        // A non-zero launch result is reported to purchaseQueryCallback with no data. A result of
        // 0 reports nothing here.
        dispatchPurchaseError(billingClient.launchBillingFlow((Activity) context, purchaseParams));
    }

    public final void subscribe(Context context, String skuId) {
        ensureActivityContext(context, "invalid context to subscribe sku.");
        com.android.billingclient.api.BillingFlowParams.Builder purchaseParamsBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
        purchaseParamsBuilder.setType(SkuType.SUBS.toString());
        purchaseParamsBuilder.setSku(skuId);
        com.android.billingclient.api.BillingFlowParams purchaseParams = purchaseParamsBuilder.build();
        dispatchPurchaseError(billingClient.launchBillingFlow((Activity) context, purchaseParams));
    }

    public final void upgradeSubscription(Context context, ArrayList<String> oldSkuId, String newSkuId) {
        ensureActivityContext(context, "invalid context to upgrade sku.");
        com.android.billingclient.api.BillingFlowParams.Builder upgradeSkuBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
        upgradeSkuBuilder.setType(SkuType.SUBS.toString());
        int pro;
        // proration modes outside 0..4 fall back to 0
        if (InfoCacheManager.getInstance().getMainInfo() == null
                || (pro = InfoCacheManager.getInstance().getMainInfo().prorationMode) < 0
                || pro > 4) {
            // Missing main info also selects mode 0.
            pro = 0;
        }
        upgradeSkuBuilder.setReplaceSkusProrationMode(pro);
        // Only the first old sku is passed. A null or empty list leaves it unset.
        if (oldSkuId != null && oldSkuId.size() > 0) {
            upgradeSkuBuilder.setOldSku(oldSkuId.get(0));
        }
        upgradeSkuBuilder.setSku(newSkuId);
        com.android.billingclient.api.BillingFlowParams purchaseParams = upgradeSkuBuilder.build();
        dispatchPurchaseError(billingClient.launchBillingFlow((Activity) context, purchaseParams));
    }

    /**
     * Consume your purchase item.
     *
     * @param purchase user's purchase information
     * @throws IllegalArgumentException if the purchase is null
     */
    public final void consumePurchase(Purchase purchase) {
        if (purchase == null) {
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }
        billingClient.consumeAsync(purchase.getPurchaseToken(), consumeResponseListener);
    }

    private static void ensureActivityContext(Context context, String message) {
        // Purchase flows need an Activity, and the callers' casts to Activity rely on this check.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException(message);
        }
    }

    private void dispatchPurchaseError(int errorCode) {
        if (errorCode != 0 && purchaseQueryCallback != null) {
            purchaseQueryCallback.queryPurchaseHistory(new CallbackResult<>(null, errorCode));
        }
    }

    private com.android.billingclient.api.ConsumeResponseListener consumeResponseListener = new com.android.billingclient.api.ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(int responseCode, String purchaseToken) {
            if (consumeCallback != null) {
                consumeCallback.fetchToken(new CallbackResult<>(purchaseToken, responseCode));
            }
        }
    };

    private PurchasesUpdatedListener purchaseUpdatesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            // Purchase updates pass through the signature filter before reaching the callback.
            if (purchaseQueryCallback != null) {
                purchaseQueryCallback.queryPurchaseHistory(new CallbackResult<>(toPurchaseMap(purchases), responseCode));
            }
        }
    };

    /**
     * Get the purchases of the given sku type whose signature is valid.
     *
     * @param skuType {@code INAPP} or {@code SUBS}
     * @return the purchases, keyed by sku
     */
    public final Map<String, Purchase> queryPurchases(String skuType) {
        Purchase.PurchasesResult result;
        try {
            result = billingClient.queryPurchases(skuType);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result = null;
        }
        return toPurchaseMap(result != null ? result.getPurchasesList() : null);
    }

    /**
     * Get purchase history summary asynchronously
     *
     * @param skuType SkuType:
     *                <p>
     *                {@code INAPP} (item is bought once),
     *                <p>
     *                {@code SUBS} (item is subscribed),
     */
    public final void queryPurchaseHistory(String skuType) {
        billingClient.queryPurchaseHistoryAsync(skuType, purchaseHistoryListener);
    }

    /**
     * Always returns a new map. Purchases whose signature check fails are dropped, and a repeated
     * key keeps the last purchase.
     */
    private Map<String, Purchase> toPurchaseMap(List<Purchase> purchaseList) {
        Map<String, Purchase> purchaseMap = new HashMap<>();
        if (purchaseList != null && purchaseList.size() > 0) {
            for (Purchase purchase : purchaseList) {
                // 只保留签名验证通过的购买
                boolean IsVerifyOk = RsaSignatureVerifier.verify(publicKey, purchase.getOriginalJson(), purchase.getSignature());
                if (IsVerifyOk) {
                    purchaseMap.put(purchase.getSku(), purchase);
                }
            }
        }

        return purchaseMap;
    }

    SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
            if (skuDetailsCallback != null) {
                Map<String, SkuDetails> resultMap = new HashMap<>();
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        // Keyed by productId, and a repeated id keeps the last entry. The callback
                        // is still called with the response code when the list is null or empty.
                        resultMap.put(skuDetails.getSku(), skuDetails);
                    }
                }
                skuDetailsCallback.querySkuDetails(new CallbackResult<>(resultMap, responseCode));
            }
        }
    };

    private PurchaseHistoryResponseListener purchaseHistoryListener = new PurchaseHistoryResponseListener() {
        @Override
        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
            if (purchaseHistoryCallback != null) {
                Map<String, Purchase> resultMap = new HashMap<>();
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    for (Purchase purchase : purchasesList) {
                        // Unlike toPurchaseMap, history entries are not signature-checked.
                        resultMap.put(purchase.getSku(), purchase);
                    }
                }
                purchaseHistoryCallback.queryPurchases(new CallbackResult<>(resultMap, responseCode));
            }
        }
    };

    public enum ConnectionState {
        /**
         * Service connection is not started
         */
                STOP,

        /**
         * Trying to start service connection
         */
                CONNECTING,

        /**
         * Service connection is ready
         */
                CONNECTED,

        /**
         * Service connection is lost
         */
                DISCONNECTED,

        /**
         * Billing service is unavailable
         */
                UNAVAILABLE,

        /**
         * Service connection is failed to start
         */
                ERROR
    }
}
