/*
 * A process-wide cache of the server's payment channel response. requestChannels either fetches a
 * fresh response through ApiProvider or replays the cached one. Either way, every registered
 * ResponseCallback is notified, even after a failed or rejected request, with whatever is cached,
 * which may be null. The cache counts as stale when the currency differs, the last status was not
 * 1, no response exists, or ten minutes have passed. PaymentChannelFactory and PaymentController
 * read channelsResponse directly.
 */
package com.lorvavan.chat.module.billing.coin.pre;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.CollectionUtils;
import com.lorvavan.chat.utility.ResponseCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PaymentChannelManager {

    /**
     * Created lazily in getInstance with double-checked locking.
     */
    private static PaymentChannelManager instance;

    public VCProto.NewPaymentChannelsResponse channelsResponse;

    /**
     * A set, so adding the same callback twice has no effect; notifyListeners iterates it while
     * holding this object's lock.
     */
    private Set<ResponseCallback<VCProto.NewPaymentChannelsResponse>> listeners;

    private Disposable disposable;
    private String currency;
    /**
     * The elapsedRealtime of the last accepted response; it stays 0 until the first success.
     */
    private long lastRequestTime = 0;

    /**
     * Starts empty so that buildSimInfos fills it on first use.
     */
    private VCProto.SimInfo[] simInfos = new VCProto.SimInfo[0];

    private PaymentChannelManager() {
        listeners = new HashSet<>();
    }

    public static PaymentChannelManager getInstance() {

        if (instance == null) {
            synchronized (PaymentChannelManager.class) {
                if (instance == null) {
                    instance = new PaymentChannelManager();
                }
            }
        }

        return instance;
    }

    public final void addListener(ResponseCallback<VCProto.NewPaymentChannelsResponse> listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public final void removeListener(ResponseCallback<VCProto.NewPaymentChannelsResponse> listener) {
        if (listener != null && listeners.contains(listener)) listeners.remove(listener);
    }

    public final void requestChannels(final String currency) {

        // For example, with the same currency, status 1 and a fetch 4 minutes ago, no request is
        // made and listeners get the cached response at once.
        if (shouldRequest(currency)) {

            // Cancels any in-flight request so that only the latest request's result updates the
            // cache.
            if (disposable != null) disposable.dispose();

            RequestParams params = new RequestParams();
            params.put("sim_info", buildSimInfos());
            // No currency is known before Google Play has priced a product; the request then
            // carries none.
            params.put("currency", currency == null ? "" : currency);
            disposable = RxSchedulers.subscribe(ApiProvider.requestNewPaymentChannels(params),
                    (Consumer<VCProto.NewPaymentChannelsResponse>) response -> {

                        // Only a status 1 response replaces the cache, currency and timestamp; any
                        // other outcome leaves the previous response in place, and that response
                        // is still sent to listeners.
                        if (response != null && response.status == 1) {

                            this.currency = currency;
                            this.channelsResponse = response;
                            this.lastRequestTime = SystemClock.elapsedRealtime();
                        }

                        notifyListeners(channelsResponse);
                    },

                    (Consumer<Throwable>) throwable -> notifyListeners(channelsResponse));
        } else {
            notifyListeners(channelsResponse);
        }
    }

    /**
     * With no cached response, Google is assumed; with one, firstChannel is dereferenced, which is
     * why isEmpty checks it for null first.
     */
    public final boolean isGoogleChannel() {
        if (channelsResponse != null)
            return TextUtils.equals(channelsResponse.firstChannel.channelType, "GOOGLE");
        else return true;
    }

    /**
     * True when no usable first channel is cached, or when it is Google Play, whose SKUs and
     * purchases belong to the Play billing client.
     */
    public final boolean isEmpty() {
        // The order of checks matters: firstChannel is tested for null before isGoogleChannel
        // reads its type.
        return channelsResponse == null || channelsResponse.status == -1
                || channelsResponse.firstChannel == null || isGoogleChannel();
    }

    private VCProto.SimInfo[] buildSimInfos() {

        // Built once: a single SimInfo with every string field set to empty instead of null,
        // reused by later requests.
        if (CollectionUtils.isEmpty(simInfos)) {

            VCProto.SimInfo simInfo = new VCProto.SimInfo();
            if (simInfo.iMSI == null) simInfo.iMSI = "";
            if (simInfo.phoneNumber == null) simInfo.phoneNumber = "";
            if (simInfo.networkOperator == null) simInfo.networkOperator = "";
            if (simInfo.simCountryIso == null) simInfo.simCountryIso = "";
            if (simInfo.networkCountryIso == null) simInfo.networkCountryIso = "";

            this.simInfos = new VCProto.SimInfo[]{simInfo};
        }

        return simInfos;
    }

    private boolean shouldRequest(String currency) {
        // For example, a success exactly 600000 ms ago meets the ten-minute threshold and triggers
        // a refetch; Math.abs turns a negative difference into its size.
        return !TextUtils.equals(currency, this.currency)
                || channelsResponse == null
                || channelsResponse.status != 1
                || Math.abs(SystemClock.elapsedRealtime() - lastRequestTime) >= TimeUnit.MINUTES.toMillis(10);
    }

    private void notifyListeners(VCProto.NewPaymentChannelsResponse response) {

        synchronized (this) {
            for (ResponseCallback<VCProto.NewPaymentChannelsResponse> listener : listeners) {
                listener.onResponse(response);
            }
        }
    }

    /**
     * Walks each country's products and returns the iabSku of the first product whose serviceId
     * equals defaultSkuId. It returns null when the id is empty, no response is cached, the status
     * is -1, or nothing matches.
     */
    public final VCProto.IabSku findIabSku(String defaultSkuId) {

        if (!TextUtils.isEmpty(defaultSkuId) && channelsResponse != null && channelsResponse.status != -1) {
            if (channelsResponse.fTCountries != null && channelsResponse.fTCountries.length != 0) {
                for (VCProto.FTCountry fTCountry : channelsResponse.fTCountries) {

                    if (fTCountry != null && fTCountry.fTProducts != null && fTCountry.fTProducts.length != 0) {
                        for (VCProto.FTProduct fTProduct : fTCountry.fTProducts) {

                            if (fTProduct != null && TextUtils.equals(defaultSkuId, fTProduct.serviceId)) {

                                return fTProduct.iabSku;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Cancels only the in-flight request; the cached response and the listeners are kept.
     */
    public final void dispose() {

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * True only when a cached response has at least one third channel.
     */
    public final boolean hasThirdChannels() {
        return channelsResponse != null && channelsResponse.thirdChannels != null && channelsResponse.thirdChannels.length > 0;
    }

}
