/*
 * Keeps this package's own Disposable objects in a public list; add only appends.
 */
package co.weldania.core.util;

import java.util.ArrayList;

public final class ListenerRegistry {
    public ArrayList<Disposable> listeners = new ArrayList<>();

    public final void add(Disposable listener) {
        listeners.add(listener);
    }
}
