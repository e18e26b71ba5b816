/*
 * Runs the in-app billing flow for one screen. It builds a sku catalog per placement from a local
 * cache or a bundled default, from the server main info and from store sku details, then hands
 * sorted lists to the BillingListener. It routes each purchase either to the store billing client
 * or, when third-party payment is on and the sku is in-app, to PaymentController channels. Every
 * store purchase it learns of is recorded in purchases and, if its sku is known to the server,
 * verified there, and in-app ones are consumed. Set placement, source and fragmentManager, then
 * call start(), and call release() when done.
 */
package com.lorvavan.chat.module.billing2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.bi.callback.BillingController;
import com.lorvavan.chat.module.bi.callback.PurchaseHistoryQuery;
import com.lorvavan.chat.module.bi.callback.PurchasesQuery;
import com.lorvavan.chat.module.bi.callback.SkuDetailsQuery;
import com.lorvavan.chat.module.bi.callback.TokenFetcher;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing.coin.PrePaymentDialogFragment;
import com.lorvavan.chat.module.billing.coin.pre.PaymentController;
import com.lorvavan.chat.module.dialog.LuckDrawActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto.IABVerifyResponse;
import com.lorvavan.chat.protocol.nano.VCProto.IabSku;
import com.lorvavan.chat.protocol.nano.VCProto.MainInfoResponse;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.LoadingDialog;
import com.lorvavan.chat.utility.ByteCacheStore;
import com.lorvavan.chat.utility.FileUtils;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Billing 流程的控制点
 */
public final class BillingManager2 {

    /**
     * Used to build the LoadingDialog and checked as an Activity before falling back to
     * MultiPaymentManager.
     */
    Context context;
    /**
     * Receives every result this manager produces: setup, sku lists, purchase, verify and consume
     * results.
     */
    BillingListener callback;

    /**
     * Its five callback fields point at this class's listeners from the constructor until
     * release() clears them.
     */
    public BillingManager billingHelper;
    /**
     * Loads third-party payment channels and decides whether an in-app purchase bypasses the store
     * client.
     */
    private PaymentController coinPreloader;

    /**
     * A ProductType value. dispatchSkuItems uses it to pick the sku map to check for trial
     * history, and queryPurchases uses it to pick which subscription status to read.
     */
    public int placement;
    /**
     * Needed before purchase() whenever the pre-payment dialog or MultiPaymentManager.pay may be
     * shown.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Created once and reused, so each verifyPurchase call overwrites the same four keys.
     */
    private RequestParams requestParams;
    /**
     * Created lazily by launchPurchaseFlow and reused. The result listeners and the verify path
     * hide it, and release() frees it.
     */
    LoadingDialog loadingDialog;

    /**
     * 购买所用的 {@link SkuItem}
     */
    SkuItem selectedSku;

    /**
     * Label passed to every analytics call and added to the purchase params that are sent for
     * verification.
     */
    public String source;

    /**
     * Bound to the main looper so that dismissLoading always runs on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Collects Rx subscriptions so that release() can dispose any that are still pending.
     */
    private Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();
    /**
     * Makes sure the subscription history query from dispatchSkuItems is sent at most once for
     * this instance.
     */
    private AtomicBoolean subsRequested;

    /**
     * Store purchases keyed as the billing queries return them. consumeListener removes an entry
     * by matching its purchase token.
     */
    Map<String, Purchase> purchases;
    /**
     * The outer key is a ProductType value and the inner key is the sku id. It is filled from the
     * cache, from main info and from store details.
     */
    Map<Integer, Map<String, SkuItem>> skuItemsByPlacement;

    /**
     * The listener fields are set by field initializers, which run before this body, so they are
     * already non-null when they are handed to billingHelper below.
     */
    public BillingManager2(Context context, BillingListener callback) {
        purchases = new HashMap<>();
        skuItemsByPlacement = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
        subsRequested = new AtomicBoolean(false);
        this.context = context;
        this.callback = callback;

        // The key is read from a string resource and passed to BillingManager.create along with
        // the context.
        String base64PublicKey = App.getInstance().getString(R.string.billing_public_key);
        billingHelper = BillingManager.create(context, base64PublicKey);

        billingHelper.connectionCallback = billingSetupListener;
        billingHelper.purchaseQueryCallback = purchaseResultListener;
        billingHelper.consumeCallback = consumeListener;
        billingHelper.skuDetailsCallback = skuDetailsListener;
        billingHelper.purchaseHistoryCallback = purchaseHistoryListener;
        coinPreloader = new PaymentController(context);
        // Gives the payment controller a reference back to this manager.
        coinPreloader.dialog = this;

    }

    /**
     * Without third-party payment, this connects the store client and loads the catalog. Otherwise
     * the decision waits until the channels have loaded.
     */
    public final void start() {
        if (!MultiPaymentManager.getInstance().isThirdPartyPayment()) {
            billingHelper.connect();
            loadSkuCache();

        } else {
            coinPreloader.loadChannels(this::onPreloadChecked);
        }
    }

    /**
     * When channels are prepared and non-empty, the selected channel's sku lists go straight to
     * the callback and the store client is never connected. Otherwise it falls back to the store
     * path used by start().
     */
    private void onPreloadChecked(boolean preparePayment) {
        if (preparePayment && !coinPreloader.channelManager.isEmpty()) {
            callback.onSkuItemsLoaded(coinPreloader.selectedChannel.getSkuItemsByType());
        } else {
            billingHelper.connect();
            loadSkuCache();
        }
    }

    /**
     * Applies cached sku items off the caller's thread. Then, if main info has no server skus yet,
     * it fetches main info and rebuilds the catalog from it.
     */
    @SuppressWarnings("unchecked")
    private void loadSkuCache() {
        // The emitted key is only a trigger, because the map step ignores it and reads the cache
        // itself.
        disposables.add(RxSchedulers.subscribe(Observable.just(KEY_BILLING_SKUS)
                        .map(new io.reactivex.functions.Function() {
                            @Override
                            public Object apply(Object raw) throws Exception {
                                return loadCachedSkuItems();
                            }
                        }),

                new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // This result is never null, because loadCachedSkuItems returns an empty
                        // map on any failure. An empty result leaves the current catalog untouched
                        // and dispatches nothing.
                        Map<Integer, Map<String, SkuItem>> skuInfoByPlacement = (Map<Integer, Map<String, SkuItem>>) result;
                        if (!skuInfoByPlacement.isEmpty()) {
                            skuItemsByPlacement.clear();
                            skuItemsByPlacement.putAll(skuInfoByPlacement);
                            // When main info already holds server skus, each item is rebuilt from
                            // its server sku and merged with the cached item of the same id.
                            // Cached skus the server no longer lists are dropped. Example: a cache
                            // of {1:{a,b}} with a server list of {1:{a}} becomes {1:{a}}.
                            Map<ProductType, Map<String, IabSku>> map = getIabSkusByPlacement();
                            if (map.isEmpty()) {
                                dispatchSkuItems();
                            } else {
                                Map<String, SkuItem> cachedInfo = allSkuItems();
                                Map<Integer, Map<String, SkuItem>> mapping = new HashMap<>();
                                for (ProductType pt : map.keySet()) {
                                    Map<String, SkuItem> items = new HashMap<>();
                                    for (IabSku sku : map.get(pt).values()) {
                                        SkuItem item = SkuItem.parse(sku).mergeCachedSku(cachedInfo.get(sku.sku));
                                        items.put(sku.sku, item);
                                    }
                                    // The key is the integer value of the placement, which matches
                                    // the keys read back from the JSON cache.
                                    mapping.put(pt.value, items);
                                }
                                skuItemsByPlacement.clear();
                                skuItemsByPlacement.putAll(mapping);
                                dispatchSkuItems();
                            }
                        }
                    }
                },

                new ErrorConsumer()));

        // Remote load
        if (getIabSkusByPlacement().isEmpty()) {
            // Only runs when no server skus were present when loadSkuCache started. A response
            // counts only when it is non-null and its status is 1. The catalog is then rebuilt the
            // same way as for the cache, and store details are requested for the new skus.
            InfoCacheManager.getInstance().loadMainInfo(new ResponseCallback() {
                @Override
                public void onResponse(Object result) {
                    MainInfoResponse response = (MainInfoResponse) result;
                    if (response != null && response.status == 1) {
                        Map<ProductType, Map<String, IabSku>> map = getIabSkusByPlacement();
                        if (map.isEmpty()) {
                            dispatchSkuItems();
                        } else {
                            Map<String, SkuItem> cachedInfo = allSkuItems();
                            Map<Integer, Map<String, SkuItem>> mapping = new HashMap<>();
                            for (ProductType pt : map.keySet()) {
                                Map<String, SkuItem> items = new HashMap<>();
                                for (IabSku sku : map.get(pt).values()) {
                                    SkuItem item = SkuItem.parse(sku).mergeCachedSku(cachedInfo.get(sku.sku));
                                    items.put(sku.sku, item);
                                }
                                mapping.put(pt.value, items);
                            }
                            skuItemsByPlacement.clear();
                            skuItemsByPlacement.putAll(mapping);
                            dispatchSkuItems();
                        }

                        querySkuDetails();
                    }
                }
            });
        }
    }

    /**
     * Flattens every placement into one map by sku id. If one id appears under two placements, the
     * map keeps whichever was copied last, and HashMap iteration decides which that is.
     */
    final Map<String, SkuItem> allSkuItems() {
        Map<String, SkuItem> map = new HashMap<>();
        for (Map<String, SkuItem> inner : skuItemsByPlacement.values()) {
            map.putAll(inner);
        }
        return map;
    }

    /**
     * Connection results from billingHelper. A successful setup starts the sku detail and purchase
     * queries. Every result, success or failure, is passed to the callback afterwards.
     */
    private BillingController billingSetupListener = new BillingController() {
        @Override
        public void queryProducts(CallbackResult result) {
            // Logged before any query is issued, so the setup event is always recorded first.
            AnalyticsReporter.logBillingSetup(result, source);
            if (result.isSuccess()) {
                // query sku
                querySkuDetails();
                // query purchases
                queryPurchases(true);
            }

            callback.onBillingSetupFinished(result);
        }

        @Override
        public void refresh() {
            // A disconnect is only logged here. Nothing is re-queried.
            AnalyticsReporter.logBillingDisconnected(source);
        }
    };

    /**
     * 按商品类型查询商店的商品详情
     */
    private void querySkuDetails() {
        // Runs only while billingHelper.billingClient.isReady() returns true. It sends one request per
        // SkuType that holds only the server skus of that type, and skips types with none.
        if (billingHelper.billingClient.isReady()) {
            // Each pass rebuilds the server sku map and keeps only the ids whose type string
            // equals this SkuType's name.
            for (SkuType type : SkuType.values()) {
                Map<String, IabSku> skuMap = allIabSkus();
                List<String> list;
                // Both branches start from an empty list, so types with no matching server skus
                // are skipped by the check below.
                if (skuMap.isEmpty()) {
                    list = new ArrayList<>();
                } else {
                    list = new ArrayList<>();
                    for (IabSku sku : skuMap.values()) {
                        if (TextUtils.equals(sku.type, type.toString())) {
                            list.add(sku.sku);
                        }
                    }
                }
                if (!list.isEmpty()) {
                    BillingManager helper = billingHelper;
                    String skuType = type.toString();
                    try {
                        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                .setType(skuType).setSkusList(list).build();
                        // The response arrives through the helper's own listener, not through
                        // skuDetailsListener directly.
                        helper.billingClient.querySkuDetailsAsync(params, helper.skuDetailsListener);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        helper.skuDetailsListener.onSkuDetailsResponse(6, null);
                    }
                }
            }
        }
    }

    /**
     * 查询已购商品并验证
     */
    private void queryPurchases(boolean inStartup) {
        // In-app purchases are always sent for verification, with isPurchase false because this is
        // a query, not a new purchase.
        verifyPurchases(billingHelper.queryPurchases(SkuType.INAPP.toString()), inStartup, false);

        // The account's subscription state is read only when the current placement is MESSAGE_SUB
        // or SUBSCRIBE, and both flags stay false for any other placement.
        boolean isMsgSub = false, isPaySub = false;
        if (placement == ProductType.MESSAGE_SUB.value) {
            isMsgSub = AccountUtils.getInstance().isMessageSubscribed();
        } else if (placement == ProductType.SUBSCRIBE.value) {
            isPaySub = AccountUtils.getInstance().isSubscribed();
        }

        // If the account is already subscribed for this placement, the store's subscriptions are
        // only recorded and are not sent to the server again.
        if (isMsgSub || isPaySub) {
            addPurchases(billingHelper.queryPurchases(SkuType.SUBS.toString()));
        } else {
            verifyPurchases(billingHelper.queryPurchases(SkuType.SUBS.toString()), inStartup, false);
        }
    }

    /**
     * Store details replace the item for every server sku the store returned, building it fresh
     * from the server sku. Skus the store did not return keep their current item. Whatever the
     * outcome, the catalog is then dispatched and written to the cache.
     */
    private SkuDetailsQuery skuDetailsListener = new SkuDetailsQuery() {
        @Override
        public void querySkuDetails(CallbackResult<Map<String, SkuDetails>> result) {
            Map<String, SkuDetails> skuDetailsMap =
                    (result != null && result.isSuccess()) ? result.data : null;
            if (skuDetailsMap != null && !skuDetailsMap.isEmpty()) {
                // 本地已加载商品merge
                Map<ProductType, Map<String, IabSku>> map = getIabSkusByPlacement();

                for (ProductType productType : map.keySet()) {
                    Map<String, IabSku> iabSkuMap = map.get(productType);
                    if (iabSkuMap == null || iabSkuMap.isEmpty()) {
                        continue;
                    }
                    for (String id : iabSkuMap.keySet()) {
                        SkuDetails skuDetails = skuDetailsMap.get(id);
                        if (skuDetails != null) {
                            IabSku iabSku = iabSkuMap.get(id);
                            SkuItem item = SkuItem.parse(iabSku).mergeStoreSku(skuDetails);
                            // The placement map is created on first use, so store details can add
                            // a placement that the cache never had.
                            Map<String, SkuItem> items = skuItemsByPlacement.get(productType.value);
                            if (items == null) {
                                items = new HashMap<>();
                            }
                            items.put(id, item);
                            skuItemsByPlacement.put(productType.value, items);
                        }
                    }
                }

                // 如果更新了货币，修改配置
                SkuDetails deo = skuDetailsMap.entrySet().iterator().next().getValue();
                if (deo != null && !TextUtils.isEmpty(deo.getPriceCurrencyCode())
                        && !TextUtils.equals(ConfigManager.getInstance().getString("gp_currency"), deo.getPriceCurrencyCode())) {
                    ConfigManager.getInstance().putString("gp_currency", deo.getPriceCurrencyCode());
                }
            }

            // 存储
            dispatchSkuItems();
            // Serialized with fastjson under KEY_BILLING_SKUS, the same bytes that
            // loadCachedSkuItems reads back on the next start.
            ByteCacheStore.getInstance().put(KEY_BILLING_SKUS, com.alibaba.fastjson.JSON.toJSON(skuItemsByPlacement).toString().getBytes());
        }
    };

    /**
     * Orders by ascending priority, so an item with priority 1 sorts before one with priority 3.
     */
    public static final class SkuPriorityComparator implements Comparator<SkuItem> {
        @Override
        public int compare(SkuItem o1, SkuItem o2) {
            return o1.getPriority() - o2.getPriority();
        }
    }

    /**
     * 查询购买结果
     */
    private PurchaseHistoryQuery purchaseResultListener = new PurchaseHistoryQuery() {
        // Handles the result of a launched purchase. It logs, forwards the result, and then
        // verifies on success. Code 7 re-runs queryPurchases(false) so the store's existing
        // purchases get verified. On any other failure it may offer another payment channel.
        @Override
        public void queryPurchaseHistory(CallbackResult<Map<String, Purchase>> result) {
            //购买统计
            try {
                // Price micros divided by one million, so 4990000 is logged as "4.99". If
                // selectedSku is null, the exception is caught and the event is logged without
                // price and currency.
                String price = String.valueOf(selectedSku.getPriceMicros() / 1000000d);
                AnalyticsReporter.logBillingPurchase(result, source, price, selectedSku.getCurrency());
            } catch (Exception e) {
                AnalyticsReporter.logBillingPurchase(result, source, null, null);
            }

            //回调购买结果
            callback.onPurchaseResult(result);

            //验证购买结果
            if (result.isSuccess()) {
                // An empty success sends nothing for verification, and verifyPurchases does
                // nothing for empty input, so the dialog is hidden here or it would stay open.
                if ((result.data == null || result.data.isEmpty())
                        && loadingDialog != null) {
                    loadingDialog.hide();
                }
                // isPurchase is true here, which lets verifyPurchases log attribution before the
                // server answers when logPurchaseVerify is off.
                verifyPurchases(result.data, false, true);

            } else if (result.code == 7) {
                // quick verify
                queryPurchases(false);

            } else {
                // Any other failure hides the dialog. For an in-app sku whose activity is still
                // alive, the sku is then handed to MultiPaymentManager as a fallback payment.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }

                // exclude subscribe
                boolean supportMultiPayment = selectedSku != null && selectedSku.getType() == SkuType.INAPP
                        && context instanceof Activity && LiveUtils.isActivityAlive((Activity) context);
                if (supportMultiPayment) {
                    MultiPaymentManager.getInstance().pay(fragmentManager, selectedSku, source);
                }
            }
        }
    };

    /**
     * A history response copies its purchases into BillingManager3's purchaseMap. That map is now
     * non-null, so the next dispatchSkuItems call no longer waits on trial history and delivers
     * the lists.
     */
    private PurchasesQuery purchaseHistoryListener = new PurchasesQuery() {
        @Override
        public void queryPurchases(CallbackResult<Map<String, Purchase>> result) {
            new StringBuilder("query history finish result ").append(result.isSuccess()).append(" >> ").append(result.data);
            BillingManager3.getInstance().purchaseMap = new HashMap<>(result.data);

            // refresh trial info
            dispatchSkuItems();
        }
    };

    /**
     * Nothing happens for an invalid sku. In-app skus with third-party payment on first try the
     * pre-payment dialog, then the selected channel, and only then the store. Subscriptions always
     * go to the store.
     */
    public final void purchase(Activity activity, final SkuItem skuItem) {
        if (isValidSku(skuItem)) {
            //监听可切换支付通道
            if (MultiPaymentManager.getInstance().isThirdPartyPayment() && skuItem.getType() == SkuType.INAPP) {
                coinPreloader.paymentSource = source;
                // When second channels are prepared, the user picks a channel in
                // PrePaymentDialogFragment, with coinPreloader as its handler.
                boolean secondPayment = coinPreloader.prepareSecondChannels(skuItem);
                if (secondPayment) {
                    coinPreloader.fragmentManager = fragmentManager;
                    PrePaymentDialogFragment.present(coinPreloader.fragmentManager, skuItem,
                            coinPreloader.paymentSource, coinPreloader);

                } else if (coinPreloader.selectedChannel != null && !coinPreloader.channelManager.isEmpty()) {
                    coinPreloader.selectedChannel.setSource(source);
                    coinPreloader.selectedChannel.startPayment(skuItem, null);

                }else{
                    launchPurchaseFlow(activity, skuItem, (ArrayList<String>) null);
                }

            } else {
                launchPurchaseFlow(activity, skuItem, (ArrayList<String>) null);
            }
        }
    }

    /**
     * A sku is valid only when it is non-null and has a non-empty product id.
     */
    public static boolean isValidSku(SkuItem skuItem) {
        return skuItem != null &&
                !TextUtils.isEmpty(skuItem.getProductId());
    }

    /**
     * True only with third-party payment on, no second channels prepared, and a selected channel
     * with a non-empty channel manager. This matches the branch of purchase() that starts a
     * channel payment directly.
     */
    public final boolean canPurchase(SkuItem skuItem) {
        if (MultiPaymentManager.getInstance().isThirdPartyPayment()) {
            boolean prepared = coinPreloader.prepareSecondChannels(skuItem);
            if (prepared) {
                return false;
            } else {
                return coinPreloader.selectedChannel != null && !coinPreloader.channelManager.isEmpty();
            }
        } else {
            return false;
        }
    }

    /**
     * selectedSku is stored first, because purchaseResultListener reads it for price logging and
     * for the fallback payment.
     */
    public final void launchPurchaseFlow(Activity activity,
                                         final SkuItem skuItem,
                                         ArrayList<String> oldSkus) {
        selectedSku = skuItem;

        //购买点击统计
        AnalyticsReporter.logBillingClick(skuItem, oldSkus, billingHelper.billingClient.isReady(), source);

        // An unusable sku is reported to the callback as a failed purchase with code 6, and no
        // store call is made.
        if (skuItem == null || TextUtils.isEmpty(skuItem.getProductId())) {
            callback.onPurchaseResult(new CallbackResult<>(6));

        } else if (!billingHelper.billingClient.isReady()) {
            // If the client is not ready, the callback is asked to show more information, and no
            // reconnect or purchase is attempted here.
            callback.showLearnMore(skuItem);

        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            // The dialog stays up until a purchase result, the end of verification or
            // refreshOnMainThread hides it.
            loadingDialog.show(false);

            if (skuItem.getType() == SkuType.INAPP) {
                billingHelper.purchaseInApp(activity, skuItem.getProductId());

            } else if (skuItem.getType() == SkuType.SUBS) {
                // Passing old skus turns a subscription purchase into an upgrade from those skus.
                if (oldSkus != null && !oldSkus.isEmpty()) {
                    billingHelper.upgradeSubscription(activity, oldSkus, skuItem.getProductId());
                } else {
                    billingHelper.subscribe(activity, skuItem.getProductId());
                }
            }
        }
    }

    /**
     * Checks the current subscription with the server before switching to skuItem. Its purchase
     * token comes from oldSkuItem.getPurchase().getPurchaseToken().
     */
    public final void verifyPurchase(final Activity activity, final SkuItem skuItem, final SkuItem oldSkuItem) {
        // Created once and reused, so the four keys below are overwritten on each call rather than
        // added to.
        if (requestParams == null) {
            requestParams = RequestParams.create();
        }
        requestParams.put("type", oldSkuItem.getType().toString());
        requestParams.put("sku", oldSkuItem.getProductId());
        requestParams.put("action", StoragePaths.SOURCE_GALLERY);
        requestParams.put("purchaseToken", oldSkuItem.getPurchase().getPurchaseToken());

        // Status 1 with a live activity either starts a plain purchase, when ownerType equals
        // StoragePaths.STATE_LOADING, or an upgrade from the old sku's product id. A failed status
        // or a request error shows the subscription_failed toast, and the error case shows it only
        // while the activity is alive.
        io.reactivex.disposables.Disposable disposable = RxSchedulers.subscribe(ApiProvider.requestIabVerify(requestParams), new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        IABVerifyResponse response = (IABVerifyResponse) result;
                        if (response.status == 1 && LiveUtils.isActivityAlive(activity)) {
                            if (response.ownerType == StoragePaths.STATE_LOADING) {
                                purchase(activity, skuItem);
                            } else if (oldSkuItem != null) {
                                ArrayList<String> oldBuys = new ArrayList<>();
                                oldBuys.add(oldSkuItem.getProductId());
                                launchPurchaseFlow(activity, skuItem, oldBuys);
                            } else {
                                purchase(activity, skuItem);
                            }

                        } else {
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.subscription_failed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        if (LiveUtils.isActivityAlive(activity)) {
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.subscription_failed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Tracked so that release() disposes the request if it is still pending.
        disposables.add(disposable);
    }

    /**
     * Verify purchases
     */
    final void verifyPurchases(Map<String, Purchase> histories, boolean inStartup, boolean isPurchase) {
        // Verifies only purchases whose key from purchase.getSku() matches a server sku. Unmatched
        // purchases are still recorded through addPurchases but never sent for verification. A
        // null or empty map does nothing at all, so no start or end callback fires.
        if (histories != null && histories.size() > 0) {
            // Server skus keyed by id, used to decide which purchases are sent for verification
            // and what sku type each one has.
            final Map<String, IabSku> skuMap = allIabSkus();
            // A one-element array so the response callbacks can change it. It goes up per request
            // and down per response, and completion fires at zero. Example: with two matched
            // purchases it reaches 2, the first response takes it to 1, and the second takes it to
            // 0 and reports that second purchase's result.
            final int[] pendingVerify = new int[]{0};
            addPurchases(histories);
            // logPurchaseVerify decides when attribution is logged. When it is off and this is a
            // new purchase, logging happens before verification. When it is on, logging happens
            // only after a successful verify whose ownerType is STATE_DONE.
            final MainInfoResponse response = InfoCacheManager.getInstance().getMainInfo();
            final boolean logPurchaseVerify = (response != null && response.logPurchaseVerify);
            boolean startListen = false;
            for (final Purchase purchase : histories.values()) {
                final IabSku iabSku = skuMap.get(purchase.getSku());
                if (iabSku != null) {
                    final Map<String, String> purchaseParams = LiveUtils.buildPurchaseParams(purchase);
                    purchaseParams.put("source", source);
                    if (!logPurchaseVerify && isPurchase) {
                        final SkuItem item = allSkuItems().get(iabSku.sku);
                        if (item != null) {
                            // A positive logPurchasediscount scales the micros before they are
                            // truncated to a long. Example: 4990000 × 0.5 = 2495000, which logs
                            // 2.495. A discount of zero or less uses factor 1.
                            final double priceAmount = (long) (item.getPriceMicros() * (iabSku.logPurchasediscount > 0.0F ? iabSku.logPurchasediscount : 1.0F)) / 1000000d;
                            logTrialPurchase(item, priceAmount, item.getCurrency(), purchaseParams);
                        }
                    }
                    pendingVerify[0]++;
                    io.reactivex.disposables.Disposable disposable = IabVerifier.verifyIab(purchase.getSku(), purchase.getPurchaseToken(), iabSku.type, new ResponseCallback() {
                        @Override
                        public void onResponse(Object result) {
                            IABVerifyResponse response = (IABVerifyResponse) result;
                            boolean purchaseVerifySuccess = IabVerifier.isVerifySuccess(response);

                            String purchasePrice = null;
                            String purchaseCurrency = null;

                            // Verify success
                            if (purchaseVerifySuccess) {
                                // A successful verify replaces the cached account info and
                                // notifies user info listeners before anything else.
                                InfoCacheManager.getInstance().setAccountInfo(response.accountInfo);
                                InfoCacheManager.getInstance().notifyUserInfoListeners(null);
                                //consume
                                if (TextUtils.equals(iabSku.type, SkuType.INAPP.toString())) {
                                    billingHelper.consumePurchase(purchase);
                                }

                                final SkuItem item = allSkuItems().get(iabSku.sku);
                                // Purchase analytics are sent only when the sku is still in the
                                // catalog and the response ownerType equals
                                // StoragePaths.STATE_DONE.
                                if (item != null && response.ownerType == StoragePaths.STATE_DONE) {
                                    if (logPurchaseVerify) {
                                        final double priceAmount = item.getPriceMicros() / 1000000d;
                                        logTrialPurchase(item, priceAmount, item.getCurrency(), purchaseParams);
                                    }

                                    purchasePrice = String.valueOf(item.getPriceMicros() / 1000000d);
                                    purchaseCurrency = item.getCurrency();

                                    purchaseParams.put("extra_payment", "GOOGLE");
                                    purchaseParams.put("sku", purchase.getSku());
                                    purchaseParams.put("extra_price_micros", purchasePrice);
                                    purchaseParams.put("extra_currency", purchaseCurrency);
                                    AnalyticsReporter.logPurchase(purchaseParams);
                                }
                            }

                            // Only the response that brings the counter to zero reports, and it
                            // passes its own response, sku type and purchase on to the callback.
                            pendingVerify[0]--;
                            // verify finish
                            if (pendingVerify[0] == 0) {
                                callback.onPurchaseVerifyResult(response, inStartup, SkuType.valueOf(iabSku.type.toUpperCase(Locale.US)), purchase);
                                callback.onPurchaseVerifyEnd(inStartup);
                                // verify success
                                if (purchaseVerifySuccess) {
                                    // After a successful verify, either the loading state is
                                    // refreshed directly, or, when isSightEnabled is false, the
                                    // lucky draw is checked first and onChangeRefresh does the
                                    // refresh.
                                    if (InfoCacheManager.isSightEnabled()) {
                                        refreshOnMainThread();
                                    } else {
                                        LuckyDrawManager.getInstance().checkDraw(iabSku.sku, BillingManager2.this::onChangeRefresh);
                                    }
                                } else {
                                    refreshOnMainThread();
                                }
                            }

                            // Every response is logged on its own, with the price and currency
                            // left null unless the logging branch above ran.
                            AnalyticsReporter.logBillingVerify(purchase, response, source, purchasePrice, purchaseCurrency);
                        }
                    });
                    // A null disposable is skipped, and the request still counts as pending.
                    if (disposable != null) {
                        disposables.add(disposable);
                    }
                    startListen = true;
                }
            }

            // The start callback fires only if at least one purchase matched a server sku.
            if (startListen) {
                callback.onPurchaseVerifyStart(inStartup);
            }
            // When no purchase matched a server sku, the counter is still zero, so the end is
            // reported at once and the dialog is hidden.
            if (pendingVerify[0] == 0) {
                callback.onPurchaseVerifyEnd(inStartup);
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        }
    }

    /**
     * Always hides the loading dialog. A true draw result also opens LuckDrawActivity with
     * "change" and the current source.
     */
    private void onChangeRefresh(boolean result) {
        refreshOnMainThread();
        if (result) {
            LuckDrawActivity.start(App.getInstance(), "change", source);
        }
    }

    /**
     * 归因
     */
    static void logTrialPurchase(SkuItem skuItem, double priceAmount, String priceCurrency, Map<String, String> params) {
        // A trial sku with a trial period logs by type when BillingManager3's purchaseMap holds
        // its product id, and otherwise notifies the purchase listeners. Every other sku logs by
        // type.
        if (skuItem.isProbation() && !TextUtils.isEmpty(skuItem.getFreeTrialPeriod())) {
            //trial flag
            Map<String, Purchase> purchaseMap = BillingManager3.getInstance().purchaseMap;
            if (!purchaseMap.isEmpty() && purchaseMap.get(skuItem.getProductId()) != null) {
                AnalyticsReporter.logFacebookPurchaseByType(priceAmount, skuItem.getCurrency(), params);
            } else {
                AnalyticsReporter.notifyPurchaseListeners(priceAmount, priceCurrency, skuItem.getProductId(), params);
            }
        } else {
            AnalyticsReporter.logFacebookPurchaseByType(priceAmount, skuItem.getCurrency(), params);
        }
    }

    /**
     * True only when the sku is a probation sku with a trial period, is absent from purchases, and
     * the loaded history either is empty or lacks its id. While the history is still null the
     * result is false.
     */
    public final boolean isTrialEligible(SkuItem skuItem) {
        new StringBuilder("skuItem isProbation ").append(skuItem.isProbation()).append(" freeTrialPeriod ")
                .append(skuItem.getFreeTrialPeriod());
        boolean result = false;
        Map<String, Purchase> purchaseMap = BillingManager3.getInstance().purchaseMap;
        if (skuItem.isProbation() && !TextUtils.isEmpty(skuItem.getFreeTrialPeriod())
                && purchases.get(skuItem.getProductId()) == null
                && purchaseMap != null
                && (purchaseMap.isEmpty() || purchaseMap.get(skuItem.getProductId()) == null)) {
            result = true;
        }

        return result;
    }

    /**
     * An empty map changes nothing. Otherwise entries with the same key are overwritten, and the
     * catalog is re-dispatched so items get their purchase attached.
     */
    private void addPurchases(Map<String, Purchase> histories) {
        if (histories.isEmpty()) {
            return;
        }
        purchases.putAll(histories);

        if (!skuItemsByPlacement.isEmpty()) {
            dispatchSkuItems();
        }
    }

    private static final String KEY_BILLING_SKUS = "cache_key_bsi";

    /**
     * Reads the cached bytes, or the bundled bi_default.json asset when there are none. Text of
     * one character or less, or any parse or read error, gives an empty map, never null.
     */
    @SuppressWarnings("unchecked")
    public static Map<Integer, Map<String, SkuItem>> loadCachedSkuItems() {
        try {
            String raw;
            byte[] data = ByteCacheStore.getInstance().get(KEY_BILLING_SKUS);
            if (data != null && data.length > 0) {
                // Decoded with the platform default charset, the same one getBytes used when the
                // cache was written.
                raw = new String(data);
            } else {
                //default
                raw = FileUtils.readAssetText(App.getInstance(), "bi_default.json");
            }
            if (!TextUtils.isEmpty(raw) && raw.length() > 1) {
                Map<Integer, Map<String, SkuItem>> map = com.alibaba.fastjson.JSON.parseObject(raw, new com.alibaba.fastjson.TypeReference<Map<Integer, Map<String, SkuItem>>>() {
                });
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * Flattens the server skus of every placement. A sku id listed under two placements keeps
     * whichever entry was copied last.
     */
    private static Map<String, IabSku> allIabSkus() {
        Map<String, IabSku> map = new HashMap<>();
        Map<ProductType, Map<String, IabSku>> iabSkusByPlacement = getIabSkusByPlacement();
        if (!iabSkusByPlacement.isEmpty()) {
            for (Map<String, IabSku> inner : iabSkusByPlacement.values()) {
                map.putAll(inner);
            }
        }
        return map;
    }

    /**
     * Recomputed from the cached main info on every call, and empty when main info or its sku
     * array is missing. Skus are grouped by ProductType.fromValue of their placement, and a
     * repeated id within one group keeps the last one.
     */
    static Map<ProductType, Map<String, IabSku>> getIabSkusByPlacement() {
        Map<ProductType, Map<String, IabSku>> iabSkuMap = new HashMap<>();

        MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfo == null) {
            return iabSkuMap;
        }
        if (mainInfo.iabSkus == null || mainInfo.iabSkus.length <= 0) {
            return iabSkuMap;
        }

        for (IabSku iabSku : mainInfo.iabSkus) {
            ProductType type = ProductType.fromValue(iabSku.placement);
            Map<String, IabSku> set = iabSkuMap.get(type);
            if (set == null) {
                set = new HashMap<>();
            }
            set.put(iabSku.sku, iabSku);
            iabSkuMap.put(type, set);
        }

        return iabSkuMap;
    }

    /**
     * A successful consume removes every recorded purchase carrying the returned token. The result
     * is forwarded and logged whether or not it succeeded.
     */
    private TokenFetcher consumeListener = new TokenFetcher() {
        @Override
        public void fetchToken(CallbackResult<String> result) {
            if (result.isSuccess()) {
                String token = result.data;
                Iterator<Map.Entry<String, Purchase>> iterator = purchases.entrySet().iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = iterator.next().getValue();
                    if (TextUtils.equals(purchase.getPurchaseToken(), token)) {
                        iterator.remove();
                    }
                }
            }
            callback.onConsumeResult(result);
            AnalyticsReporter.logBillingConsume(result, source);
        }
    };

    /**
     * 停止计时器&取消监听&销毁(activity)
     */
    public final void release() {
        // Order matters. The pending reconnect is stopped and the client closed before the
        // callbacks are cleared, and the Rx work is disposed before the maps are emptied.
        try {
            // clear params
            selectedSku = null;

            // clear callback
            if (billingHelper != null) {
                BillingManager helper = billingHelper;
                // reconnectPaused is set before the reconnect task is removed and the client is
                // closed.
                helper.reconnectPaused.set(true);
                helper.mainHandler.removeCallbacks(helper.reconnectTask);
                try {
                    if (helper.billingClient != null) {
                        helper.billingClient.endConnection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // STOP, together with the cleared callbacks below, detaches the helper from this
                // manager.
                helper.connectionState = BillingManager.ConnectionState.STOP;
                helper.connectionCallback = null;
                helper.consumeCallback = null;
                helper.purchaseQueryCallback = null;
                helper.skuDetailsCallback = null;
                billingHelper.connectionCallback = null;
                billingHelper.purchaseQueryCallback = null;
                billingHelper.consumeCallback = null;
                billingHelper.skuDetailsCallback = null;
                billingHelper.purchaseHistoryCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases the payment controller set up in the constructor.
        if (coinPreloader != null) {
            coinPreloader.release();
        }
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }

        // Disposes pending cache loads, verify requests and verifyPurchase calls tracked in
        // disposables.
        LiveUtils.disposeAll(disposables);
        purchases.clear();
        skuItemsByPlacement.clear();
    }

    /**
     * Posted to the main looper, so the dialog is hidden on the UI thread whichever thread calls
     * this.
     */
    private void refreshOnMainThread() {
        mainHandler.post(() -> dismissLoading());
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /**
     * When the current placement has a probation sku that is not yet purchased and no trial
     * history is loaded, it requests subscription history once and returns without delivering
     * anything. purchaseHistoryListener calls it again once the history arrives.
     */
    final void dispatchSkuItems() {
        Map<String, SkuItem> skuItems = skuItemsByPlacement.get(placement);
        //这里决定是否去查询订阅试用期
        new StringBuilder("check have trial skuItem ").append(skuItems).append(" >> ").append(placement);
        if (skuItems != null && !skuItems.isEmpty()) {
            for (Map.Entry<String, SkuItem> entry : skuItems.entrySet()) {
                SkuItem skuItem = entry.getValue();
                if (skuItem.isProbation()
                        && purchases.get(skuItem.getProductId()) == null
                        && BillingManager3.getInstance().purchaseMap == null) {

                    //need request purchase history
                    if (!subsRequested.getAndSet(true)) {
                        billingHelper.queryPurchaseHistory(SkuType.SUBS.toString());
                    }

                    return;
                }
            }
        }

        // Each placement keeps items that are active or already purchased, sorted by priority. A
        // placement with no such items is still delivered, as an empty list.
        Map<Integer, List<SkuItem>> placementMapping = new HashMap<>();
        for (Integer customKey : skuItemsByPlacement.keySet()) {
            List<SkuItem> skuItems2 = new ArrayList<>();
            Map<String, SkuItem> subPlacementItems = skuItemsByPlacement.get(customKey);
            if (subPlacementItems != null) {
                for (SkuItem skuItem : subPlacementItems.values()) {
                    if (skuItem.isActive() || purchases.get(skuItem.getProductId()) != null) {
                        // Setting the purchase on every kept item also clears a stale purchase,
                        // with null, once consumeListener has removed it.
                        skuItem.setPurchase(purchases.get(skuItem.getProductId()));
                        skuItems2.add(skuItem);
                    }
                }
            }
            if (!skuItems2.isEmpty()) {
                Collections.sort(skuItems2, new SkuPriorityComparator());
            }
            placementMapping.put(customKey, skuItems2);
        }

        callback.onSkuItemsLoaded(placementMapping);
    }

}
