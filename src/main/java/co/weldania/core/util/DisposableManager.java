/*
 * Collects RxJava Disposables, not this package's own Disposable type. disposeAll disposes each
 * one in insertion order, then empties the list.
 */
package co.weldania.core.util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class DisposableManager {
    private ArrayList<Disposable> disposables = new ArrayList<>();

    public final void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public final void disposeAll() {
        for (Disposable d : disposables) {
            d.dispose();
        }
        disposables.clear();
    }
}
