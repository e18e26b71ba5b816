/*
 * Loads the list of match anchors for the current filter and publishes it through the inherited
 * throttled live-data channel. A shared instance comes from getInstance, and callers set the
 * public filter fields before a fetch runs. fetchData sends the filter as request parameters,
 * moves the network call to the IO scheduler, drops blocked anchors on the main thread, and
 * dispatches either a success with the remaining anchors or an error. Results are discarded
 * whenever isStaleVersion reports the fetch's version as stale.
 */
package com.lorvavan.chat.module.match.query;

import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.resource.Resource;
import com.lorvavan.chat.support.resource.ThrottledLiveData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AnchorListLoader extends ThrottledLiveData<List<VCProto.MatchAnchorItem>> {
    private static AnchorListLoader instance;

    public AnchorListLoader() {

    }

    /**
     * Double-checked lazy creation: the unsynchronized null check avoids locking once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static AnchorListLoader getInstance() {
        if (instance == null) {
            synchronized (AnchorListLoader.class) {
                if (instance == null) {
                    instance = new AnchorListLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Filter fields read by each fetchData call. The categories are sent under the key "language",
     * and the defaults ask for all categories, ages 18 to 30, any video type and 20 items.
     */
    public String[] categories = new String[]{"all"};
    public int startAge = 18;
    public int endAge = 30;
    public String videoType = "all";
    private int pageSize = 20;

    @Override
    public final void fetchData(int version) {
        RequestParams params = new RequestParams();
        params.put("language", categories);
        params.put("startAge", startAge);
        params.put("endAge", endAge);
        params.put("videoType", videoType);
        params.put("size", pageSize);

        // Because observeOn comes before flatMap, the blocked-anchor filtering in apply runs on
        // the main thread, not on the IO thread that made the request.
        addDisposable(ApiProvider.requestMatchAnchorList(params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<VCProto.MatchAnchorListResponse, Observable<List<VCProto.MatchAnchorItem>>>() {
                    @Override
                    public final Observable<List<VCProto.MatchAnchorItem>> apply(VCProto.MatchAnchorListResponse response) throws Exception {
                        List<VCProto.MatchAnchorItem> anchorItems = new ArrayList<>();

                        // A status other than 1, or an empty anchorInfo array, yields an empty
                        // list rather than an error signal, and the subscriber below turns that
                        // empty list into an error.
                        if (response.status == 1 && response.anchorInfo.length > 0) {
                            for (VCProto.MatchAnchorItem anchorInfo : response.anchorInfo) {
                                if (!ApiHelper.isBlocked(anchorInfo.jid)) {
                                    anchorItems.add(anchorInfo);
                                }
                            }
                        }

                        return Observable.just(anchorItems);
                    }
                }, false)
                .subscribe(new Consumer<List<VCProto.MatchAnchorItem>>() {
                    @Override
                    public final void accept(List<VCProto.MatchAnchorItem> anchorItems) throws Exception {
                        // For example, three anchors with one blocked dispatch a success with two
                        // items. If all three are blocked, the list is empty and the error "server
                        // status -1" is dispatched instead, even though the server reported status
                        // 1.
                        if (!isStaleVersion(version) && anchorItems != null && anchorItems.size() > 0) {
                            dispatchThrottled(Resource.success(anchorItems));
                        } else {
                            if (!isStaleVersion(version)) {
                                dispatchThrottled(Resource.<List<VCProto.MatchAnchorItem>>error("server status -1", null));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        if (!isStaleVersion(version)) {
                            dispatchThrottled(Resource.<List<VCProto.MatchAnchorItem>>error(throwable.toString(), null));
                        }
                    }
                }));
    }
}
