/*
 * Glide target that turns a loaded bitmap into a translucent average color and reports it through
 * a ResponseCallback. The averaging runs inside an Rx Observable handed to RxSchedulers.subscribe,
 * so that helper decides which threads compute and report. A null bitmap or an error in the stream
 * reports 0 instead. A null callback means no path reports anything.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class CountryCodeCallback extends SimpleTarget<Bitmap> {

    final ResponseCallback callback;

    public CountryCodeCallback(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        if (resource != null) {
            // Copies the field into a local that the anonymous consumers below capture.
            ResponseCallback callback = this.callback;
            RxSchedulers.subscribe(
                    io.reactivex.Observable.just(resource)
                            .map(new Function<Bitmap, Integer>() {
                                @Override
                                public Integer apply(Bitmap bitmap) throws Exception {
                                    // getAverageColor catches its own exceptions and returns 0, so
                                    // that failure reaches the success consumer as 0, not the
                                    // error consumer.
                                    return LiveUtils.getAverageColor(bitmap);
                                }
                            })
                    ,
                    new Consumer<Integer>() {
                        @Override
                        public void accept(Integer color) throws Exception {
                            if (callback != null) {
                                callback.onResponse(color);
                            }
                        }
                    }
                    ,
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                // Reports the same 0 as the null-bitmap branch, so every failure
                                // path looks the same to the caller.
                                callback.onResponse(0);
                            }
                        }
                    });
        } else if (callback != null) {
            callback.onResponse(0);
        }
    }
}
