package com.lorvavan.chat.support.resource;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Live data that loads itself: the first active observer, or refresh, starts fetchData with the
 * current version; the result goes out through dispatchThrottled, which holds it back until the
 * loading state has shown for at least MIN_LOADING_MILLIS. A result for an older version (after
 * reset) can be recognised with isStaleVersion.
 */
public abstract class ThrottledLiveData<T> extends MutableLiveData<Resource<T>> {
    private static final long MIN_LOADING_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int version = 0;
    private boolean loading = false;
    private boolean loaded = false;
    private long loadingStart = 0;

    public abstract void fetchData(int version);

    @Override
    protected void onActive() {
        super.onActive();
        if (!loaded && !loading) {
            refresh();
        }
    }

    /**
     * Starts a load unless one is running.
     */
    public void refresh() {
        if (loading) {
            return;
        }
        Resource<T> current = getValue();
        setValue(Resource.loading(current != null ? current.data : null));
        loadingStart = SystemClock.elapsedRealtime();
        onLoadingChanged(true);
        fetchData(version);
    }

    /**
     * Drops the running load and the value; a result still on its way is stale.
     */
    public void reset() {
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        nextVersion();
        if (loading) {
            onLoadingChanged(false);
        }
        loaded = false;
        setValue(null);
    }

    public boolean isLoaded() {
        return loaded;
    }

    protected void onLoadingChanged(boolean loading) {
        this.loading = loading;
    }

    protected void nextVersion() {
        version++;
    }

    protected boolean isStaleVersion(int version) {
        return version != this.version;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void dispatchThrottled(final Resource<T> resource) {
        long wait = MIN_LOADING_MILLIS - (SystemClock.elapsedRealtime() - loadingStart);
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                loaded = resource.status == Resource.Status.SUCCESS;
                setValue(resource);
                onLoadingChanged(false);
            }
        };
        if (wait > 0) {
            handler.postDelayed(dispatch, wait);
        } else {
            handler.post(dispatch);
        }
    }
}
