/*
 * Fetches the remaining swipe count and publishes it as a throttled integer resource. getInstance
 * hands out one shared instance, and nextVersion is called whenever loading turns false. A status
 * of 1 publishes the remaining count as a success. Any other status, and any request failure,
 * publishes an error whose data is 0.
 */
package com.lorvavan.chat.module.match.query;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.resource.Resource;
import com.lorvavan.chat.support.resource.ThrottledLiveData;

import io.reactivex.functions.Consumer;

public class SwipeCountLoader extends ThrottledLiveData<Integer> {
    private static SwipeCountLoader instance;

    public SwipeCountLoader() {

    }

    public static SwipeCountLoader getInstance() {
        if (instance == null) {
            synchronized (SwipeCountLoader.class) {
                if (instance == null) {
                    instance = new SwipeCountLoader();
                }
            }
        }

        return instance;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // The superclass handles the change first, and nextVersion runs only when loading turns
        // false.
        super.onLoadingChanged(loading);
        if (!loading) {
            nextVersion();
        }
    }

    @Override
    public final void fetchData(int version) {
        addDisposable(ApiProvider.requestMatchSwipeCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.QueryMatchRemainingResponse>() {
                    @Override
                    public final void accept(VCProto.QueryMatchRemainingResponse response) throws Exception {
                        // Only status 1 is trusted to carry a usable remaining count.
                        if (response.status == 1) {
                            dispatchThrottled(Resource.success(response.remaining));
                        } else {
                            // A non-success status gives an error with an empty message and data
                            // 0, so observers reading the data see zero remaining.
                            dispatchThrottled(Resource.<Integer>error("", 0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // A network or parse failure also carries 0, with the throwable's text as
                        // the message.
                        dispatchThrottled(Resource.<Integer>error(throwable.toString(), 0));
                    }
                }));
    }
}
