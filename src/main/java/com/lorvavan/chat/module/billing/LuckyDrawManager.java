/*
 * Singleton that fetches lucky draw status from the server and tells a caller whether buying a
 * given sku can lead to a draw. requestDraw cancels any pending request and reports false at once
 * for anchors or when sight is enabled. Otherwise it publishes the gain and remaining counts to
 * LiveData and caches the list of drawable skus. checkDraw uses that cached list to choose how to
 * refresh. Apart from a request cancelled by a later call, each path reports false to a non-null
 * callback unless the server returns status 1 and a draw remains.
 */
package com.lorvavan.chat.module.billing;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 活动抽奖
 */
public final class LuckyDrawManager {
    private static LuckyDrawManager instance;

    /**
     * Set to null for users who are excluded, to 0 on failure, and to the server's values on
     * success.
     */
    public MutableLiveData<Integer> gainCount = new MutableLiveData<>();
    public MutableLiveData<Integer> remainingCount = new MutableLiveData<>(); // 可抽奖次数

    // 可以抽奖的sku列表
    String[] ableSkus;

    private Disposable drawDisposable;

    public static LuckyDrawManager getInstance() {
        if (instance == null) {
            instance = new LuckyDrawManager();
        }
        return instance;
    }

    private LuckyDrawManager() {
    }

    public final void requestDraw(final DrawCallback callback, final boolean requestSku, final String sku) {
        // The previous request is cancelled first, so its callback and LiveData updates do not run
        // after a newer request starts.
        dispose();
        if (InfoCacheManager.isCurrentUserAnchor()
                || InfoCacheManager.isSightEnabled()) {
            if (callback != null) {
                callback.onDrawCallback(false);
            }
            // Null rather than 0 marks users who cannot take part in the draw at all.
            gainCount.setValue(null);
            remainingCount.setValue(null);
            return;
        }

        drawDisposable = RxSchedulers.subscribe(ApiProvider.requestDrawActivity(), new Consumer<VCProto.DrawActivityResponse>() {
            @Override
            public final void accept(VCProto.DrawActivityResponse drawActivityResponse) throws Exception {
                new StringBuilder("request with result ").append(drawActivityResponse);
                if (drawActivityResponse != null && drawActivityResponse.status == 1) {
                    gainCount.setValue(drawActivityResponse.gain);
                    remainingCount.setValue(drawActivityResponse.remaining);
                    // Replaces the cached list on every successful response, including refreshes
                    // made without a callback.
                    ableSkus = drawActivityResponse.ableSku;
                    if (callback != null) {
                        if (!TextUtils.isEmpty(sku)) {
                            // With requestSku true, the sku must be in the fresh list and a draw
                            // must remain; for example, sku "a" with list ["a","b"] gives true
                            // when remaining is 2 and false when it is 0.
                            if (requestSku) {
                                boolean skuContains = false;
                                for (String ableSku : ableSkus) {
                                    if (TextUtils.equals(sku, ableSku)) {
                                        skuContains = true;
                                        break;
                                    }
                                }
                                if (skuContains && drawActivityResponse.remaining > 0) {
                                    callback.onDrawCallback(true);
                                } else {
                                    callback.onDrawCallback(false);
                                }
                            } else {
                                // With requestSku false, the caller has already matched the sku
                                // against the cached list, so only the remaining count is checked.
                                if (drawActivityResponse.remaining > 0) {
                                    callback.onDrawCallback(true);
                                } else {
                                    callback.onDrawCallback(false);
                                }
                            }
                        } else {
                            // An empty or null sku always reports false, even when draws remain.
                            callback.onDrawCallback(false);
                        }
                    }
                } else {
                    // A null response or a status other than 1 sets both counts to 0, the same as
                    // a network error.
                    gainCount.setValue(0);
                    remainingCount.setValue(0);
                    if (callback != null) {
                        callback.onDrawCallback(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {
                gainCount.setValue(0);
                remainingCount.setValue(0);
                if (callback != null) {
                    callback.onDrawCallback(false);
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * When a cached list exists, a matching sku triggers a refresh that checks only the remaining
     * count. A non-matching sku reports false at once. With no cached list, it fetches the list
     * and checks the sku against it. The callback is called without a null check on the
     * non-matching branch.
     */
    public final void checkDraw(String sku, LuckyDrawManager.DrawCallback callback) {
        if (ableSkus != null) {
            boolean skuContains = false;
            for (String ableSku : ableSkus) {
                if (TextUtils.equals(sku, ableSku)) {
                    skuContains = true;
                    break;
                }
            }
            if (skuContains) {
                requestDraw(callback, false, sku);
            } else {
                callback.onDrawCallback(false);
                // After a non-matching sku, the counts are refreshed only when an earlier response
                // recorded a gain above 0.
                if (gainCount != null && gainCount.getValue() != null && gainCount.getValue() > 0) {
                    // A null callback and sku mean this refresh updates only the LiveData and the
                    // cached sku list.
                    getInstance().requestDraw(null, false, null);
                }
            }
        } else {
            requestDraw(callback, true, sku);
        }
    }

    public final void dispose() {
        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }

    public interface DrawCallback {
        void onDrawCallback(boolean draw);
    }
}
