/*
 * Runs lazyInit once per fragment life, only after both tryLazyInit from the view path and
 * setUserVisibleHint(true) have happened; whichever comes second triggers it. onDestroy resets
 * both flags.
 */
package com.lorvavan.chat.base;

import android.content.Context;

import androidx.annotation.CallSuper;

public class LazyInitFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    private boolean visibleHintSet = false;
    private boolean initialized = false;

    /**
     * initialized is set even when lazyInit is skipped, so a later visible hint runs it; if
     * setUserVisibleHint(true) never arrives, lazyInit never runs.
     */
    protected void tryLazyInit() {
        if (visibleHintSet && !initialized) {
            new StringBuilder("on init lazyInit:").append(this);
            lazyInit();
        }
        initialized = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !visibleHintSet) {
            visibleHintSet = true;
            if (initialized) {
                // call lazyInit when the view created
                new StringBuilder("setUserVisibleHint lazyInit:").append(this);
                lazyInit();
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        visibleHintSet = false;
        initialized = false;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    protected void lazyInit() {
    }
}
