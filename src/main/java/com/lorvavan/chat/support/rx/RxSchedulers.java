package com.lorvavan.chat.support.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a stream on the io scheduler and delivers its results on the main thread. A null
 * lifecycle leaves the stream unbound; a null consumer drops what it would receive.
 */
public final class RxSchedulers {

    private static <T> Observable<T> onMain(Observable<T> observable, LifecycleTransformer lifecycle) {
        Observable<T> result = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null) {
            result = result.compose(lifecycle);
        }
        return result;
    }

    private static <T> Consumer<? super T> orEmpty(Consumer<? super T> consumer) {
        return consumer != null ? consumer : Functions.emptyConsumer();
    }

    private static Consumer<? super Throwable> orError(Consumer<? super Throwable> consumer) {
        return consumer != null ? consumer : new ErrorConsumer();
    }

    public static <T> Disposable subscribe(Observable<T> observable) {
        return subscribe(observable, (LifecycleTransformer) null, null, null);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, (LifecycleTransformer) null, onNext, null);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return subscribe(observable, (LifecycleTransformer) null, onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext) {
        return subscribe(observable, lifecycle, onNext, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return onMain(observable, lifecycle).subscribe(orEmpty(onNext), orError(onError));
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError, Action onComplete) {
        return onMain(observable, null).subscribe(orEmpty(onNext), orError(onError), onComplete);
    }

    public static <T> Disposable subscribe(Single<T> single, Consumer<? super T> onSuccess,
                                           Consumer<? super Throwable> onError) {
        return subscribe(single.toObservable(), (LifecycleTransformer) null, onSuccess, onError);
    }

    public static <T> Disposable subscribe(Single<T> single, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(single.toObservable(), lifecycle, onSuccess, onError);
    }

    public static Disposable subscribe(Completable completable, Action onComplete,
                                       Consumer<? super Throwable> onError) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete != null ? onComplete : Functions.EMPTY_ACTION, orError(onError));
    }

    /**
     * Runs the stream on the io scheduler and delivers its results on the main thread, unbound.
     */
    public static <T> Disposable subscribeAsync(Observable<T> observable, Consumer<? super T> onNext,
                                                Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(orEmpty(onNext), orError(onError));
    }

    /**
     * Runs the stream on the io scheduler for its side effects only.
     */
    public static <T> Disposable runInBackground(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new ErrorConsumer());
    }
}
