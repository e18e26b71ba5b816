package co.weldania.core.util;

import java.util.ArrayList;

public final class DisposableManager {
    private ArrayList<io.b.b.b_2> disposables = new ArrayList<>();

    public final void add(io.b.b.b_2 disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes every added item, then empties the list so a second call does nothing.
     */
    public final void disposeAll() {
        for (io.b.b.b_2 d : disposables) {
            d.dispose();
        }
        disposables.clear();
    }
}
