/*
 * Adapter base that owns a SelectionManager built with the given mode and an empty callback, and
 * passes setSelected on to it; the manager refreshes rows on this adapter.
 */
package com.lorvavan.chat.ui.widgets.selection;

import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

import java.util.List;

public abstract class SelectableAdapter extends MultiTypeAdapter implements SelectionModes {

    public SelectionManager selector;

    public SelectableAdapter(List<Object> items, int defaultViewType, Mode selectionMode) {
        super(items, defaultViewType);
        selector = new SelectionManager(selectionMode, this, new SelectionManager.SelectionCallback() {
        });
    }

    public final boolean setSelected(int position, boolean checked) {
        return selector.setSelected(position, checked);
    }
}
