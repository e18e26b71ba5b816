/*
 * Restores and re-verifies purchases the user already owns once account info is available. The
 * first non-null account update connects the billing helper. Its connection callback then queries
 * owned in-app items and, unless the user holds both VIP kinds, owned subscriptions, and sends
 * each one to server verification. It also requests subscription history, whose first successful
 * result is kept in purchaseMap. Verified in-app purchases are consumed, account info is replaced
 * from the response, and analytics get prices from a lazily built sku cache.
 */
package com.lorvavan.chat.module.billing2;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.bi.callback.BillingController;
import com.lorvavan.chat.module.bi.callback.PurchasesQuery;
import com.lorvavan.chat.module.bi.callback.TokenFetcher;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingManager3 implements AccountInfoListener {

    private static BillingManager3 instance;
    private final BillingManager billingHelper;
    /**
     * Guards onChange so the billing helper is connected at most once for this instance, however
     * often account info changes.
     */
    private final AtomicBoolean verifyStarted = new AtomicBoolean(false);
    private BillingController purchaseListener = new BillingController() {
        @Override
        public final void refresh() {
        }

        @Override
        public final void queryProducts(CallbackResult result) {
            // A null or failed setup result skips every query, including the history request
            // below.
            if (result == null || !result.isSuccess()) {
                return;
            }
            //查询历史记录
            //inapp 钻石等一次性计费
            Map<String, Purchase> inappPurchaseMap = billingHelper.queryPurchases("inapp");
            restorePurchases(inappPurchaseMap, "inapp");
            //没有超级购买的VIP和月VIP用户查询历史订阅
            AccountUtils.getInstance();
            // allVip ends true only when the user is both VIP and message VIP. For example, a VIP
            // without message VIP gives false, so owned subscriptions are still restored.
            boolean allVip = AccountUtils.isVip();
            if (allVip) {
                AccountUtils.getInstance();
                allVip = AccountUtils.isMessageVip();
            }
            if (!allVip) {
                Map<String, Purchase> subsPurchaseMap = billingHelper.queryPurchases("subs");
                restorePurchases(subsPurchaseMap, "subs");
            }
            // Subscription history is requested on every successful setup, independent of the VIP
            // check above.
            billingHelper.queryPurchaseHistory("subs");
        }
    };
    private PurchasesQuery historyListener = new PurchasesQuery() {
        @Override
        public final void queryPurchases(CallbackResult<Map<String, Purchase>> result) {
            new StringBuilder("query history finish result ").append(result.isSuccess()).append(" >> ").append(result.data);
            // Only the first successful history result is copied; once purchaseMap is set, later
            // results are ignored.
            if (!result.isSuccess() || purchaseMap != null) {
                return;
            }
            // A shallow copy, so later changes to the callback's map do not alter purchaseMap.
            purchaseMap = new HashMap<>(result.data);
        }
    };
    private TokenFetcher consumeListener = new TokenFetcher() {
        @Override
        public final void fetchToken(CallbackResult<String> result) {
            // Consume results from restores are only reported to analytics, under the restore
            // label.
            AnalyticsReporter.logBillingConsume(result, "restore");
        }
    };

    /**
     * Set by historyListener from the first successful subscription history query.
     */
    Map<String, Purchase> purchaseMap;

    /**
     * sku and SkuItem
     */
    private Map<String, SkuItem> skuItemCache = null;

    private BillingManager3() {

        String pubKey = App.getInstance().getString(R.string.billing_public_key);
        billingHelper = BillingManager.create(App.getInstance(), pubKey);

        billingHelper.connectionCallback = purchaseListener;
        billingHelper.consumeCallback = consumeListener;
        billingHelper.purchaseHistoryCallback = historyListener;

        // The listener is registered after the three callbacks are assigned, so the connect call
        // in onChange cannot happen before the helper has them.
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * Lazily creates the single instance, re-checking under the class lock so that two racing
     * callers do not both construct it.
     */
    public static BillingManager3 getInstance() {
        if (instance == null) {
            synchronized (BillingManager3.class) {
                if (instance == null) {
                    instance = new BillingManager3();
                }
            }
        }
        return instance;
    }

    private void restorePurchases(final Map<String, Purchase> purchases, final String type) {
        // Null or empty maps restore nothing.
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        Collection<Purchase> historyList = purchases.values();
        for (final Purchase purchase : historyList) {

            if (TextUtils.equals(type, "subs")) {//如果是订阅类型 已经是超级购买VIP和月VIP是不需要校验
                // The cached sku maps are reloaded for every subscription purchase. A sku listed
                // under SUBSCRIBE is skipped when the user is already VIP, and one under
                // MESSAGE_SUB is skipped when the user is already message VIP, so only
                // subscriptions not yet reflected in the account are verified.
                Map<Integer, Map<String, SkuItem>> cachedSkuItems = BillingManager2.loadCachedSkuItems();
                Map<String, SkuItem> subsMap = cachedSkuItems.get(ProductType.SUBSCRIBE.value);
                Map<String, SkuItem> monthVipMap = cachedSkuItems.get(ProductType.MESSAGE_SUB.value);
                //校验超级购买VIP
                if (subsMap != null && !subsMap.isEmpty() && subsMap.get(purchase.getSku()) != null) {
                    AccountUtils.getInstance();
                    if (AccountUtils.isVip()) {
                        continue;
                    }
                }
                //校验月VIP
                if (monthVipMap != null && !monthVipMap.isEmpty() && monthVipMap.get(purchase.getSku()) != null) {
                    AccountUtils.getInstance();
                    if (AccountUtils.isMessageVip()) {
                        continue;
                    }
                }
            }

            // Each remaining purchase is sent with its sku, token and type. The callback receives
            // null when sku or token is empty or the request fails, and isVerifySuccess treats
            // that as failure.
            IabVerifier.verifyIab(purchase.getSku(), purchase.getPurchaseToken(), type, new ResponseCallback<VCProto.IABVerifyResponse>() {

                @Override
                public void onResponse(VCProto.IABVerifyResponse data) {
                    if (IabVerifier.isVerifySuccess(data)) {
                        //更新用户信息
                        InfoCacheManager.getInstance().setAccountInfo(data.accountInfo);
                        //restore时归还inapp
                        if (TextUtils.equals(type, "inapp")) {
                            // Only in-app items are consumed, so they can be bought again;
                            // subscriptions are left as they are.
                            billingHelper.consumePurchase(purchase);
                        }

                        //facebook统计
                        SkuItem skuItem = getSkuItem(purchase.getSku());
                        // Purchase events are reported only when the sku is known and ownerType
                        // equals StoragePaths.STATE_DONE, the same test that isVerifiedVip
                        // applies.
                        if (skuItem != null && data.ownerType == StoragePaths.STATE_DONE) {
                            Map<String, String> params = LiveUtils.buildPurchaseParams(purchase);
                            // Micros are converted to units; for example, 4990000 micros becomes
                            // 4.99.
                            AnalyticsReporter.logFacebookPurchaseByType((double) skuItem.getPriceMicros() / 1e6, skuItem.getCurrency(), params);
                            //purchase事件上报GPAY校验结果
                            params.put("extra_payment", "GOOGLE");
                            AnalyticsReporter.logPurchase(params);
                        }
                    }

                    // Verification is logged for every response, successful or not. An exception
                    // while building the price falls back to logging without price and currency.
                    try {
                        SkuItem skuItem = getSkuItem(purchase.getSku());
                        if (skuItem != null) {
                            String price = String.valueOf((double) skuItem.getPriceMicros() / 1e6);
                            AnalyticsReporter.logBillingVerify(purchase, data, "restore",
                                    price, skuItem.getCurrency());
                        } else {
                            AnalyticsReporter.logBillingVerify(purchase, data, "restore",
                                    null, null);
                        }
                    } catch (Exception e) {
                        AnalyticsReporter.logBillingVerify(purchase, data, "restore",
                                null, null);
                    }
                }

            });
        }
    }

    /**
     * 根据sku获取 skuitem
     *
     * @return SkuItem
     */
    private SkuItem getSkuItem(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }
        // The cache is built once. If the stored items are empty, it stays an empty map, and later
        // lookups return null without reloading.
        if (skuItemCache == null) {
            skuItemCache = new HashMap<>();
            Map<Integer, Map<String, SkuItem>> cachedSkuItems = BillingManager2.loadCachedSkuItems();
            if (cachedSkuItems == null || cachedSkuItems.isEmpty()) {
                return null;
            }
            // A sku present under several product types keeps the entry from the last map
            // iterated.
            for (Map<String, SkuItem> skuItemMaps : cachedSkuItems.values()) {
                if (skuItemMaps != null && !skuItemMaps.isEmpty()) {
                    skuItemCache.putAll(skuItemMaps);
                }
            }
        }
        if (skuItemCache == null || skuItemCache.isEmpty()) {
            return null;
        }
        return skuItemCache.get(sku);
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (info == null) {
            return;
        }
        // getAndSet lets only the first non-null account update through, so connect is called at
        // most once.
        if (verifyStarted.getAndSet(true)) {
            return;
        }
        if (billingHelper != null) {
            //账号信息拉取完成后，再连接google服务
            billingHelper.connect();
        }
    }

}
