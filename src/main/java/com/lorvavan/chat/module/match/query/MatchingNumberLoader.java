/*
 * Fetches the current matching count and publishes it as a throttled integer resource. The shared
 * instance comes from getInstance. Whenever loading turns false, nextVersion is called. fetchData
 * never consults its version argument, so every response or failure is dispatched. A failure is
 * still published as a success, carrying a random count.
 */
package com.lorvavan.chat.module.match.query;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.resource.Resource;
import com.lorvavan.chat.support.resource.ThrottledLiveData;

import io.reactivex.functions.Consumer;

public class MatchingNumberLoader extends ThrottledLiveData<Integer> {
    private static MatchingNumberLoader instance;

    public MatchingNumberLoader() {

    }

    public static MatchingNumberLoader getInstance() {
        if (instance == null) {
            synchronized (MatchingNumberLoader.class) {
                if (instance == null) {
                    instance = new MatchingNumberLoader();
                }
            }
        }

        return instance;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // The superclass is notified first, and nextVersion runs only on the transition to not
        // loading.
        super.onLoadingChanged(loading);
        if (!loading) {
            nextVersion();
        }
    }

    @Override
    public final void fetchData(int version) {
        addDisposable(ApiProvider.requestMatchInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.MatchInfoResponse>() {
                    @Override
                    public final void accept(VCProto.MatchInfoResponse infoResponse) throws Exception {
                        // The server's matchingNumber is passed through as-is, with no status
                        // check.
                        dispatchThrottled(Resource.success(infoResponse.matchingNumber));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // on failure, show a random placeholder count
                        dispatchThrottled(Resource.success((int) (1000 + Math.random() * 2500)));
                    }
                }));
    }
}
