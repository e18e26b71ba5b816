/*
 * Keeps the set of selected adapter positions and refreshes changed rows through
 * notifyItemChanged. In Single mode, checking a position first clears and refreshes every other
 * selection. In Multiple mode, positions are added and removed one by one. Positions are stored as
 * given and are not shifted when items are inserted or removed.
 */
package com.lorvavan.chat.ui.widgets.selection;

import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 为适配器提供选择管理功能。
 */
public final class SelectionManager implements SelectionModes {

    protected HashSet<Integer> selectedPositions = new HashSet<>();

    protected Mode mode;

    protected MultiTypeAdapter adapter;

    private SelectionCallback callback;

    public SelectionManager(Mode mode, MultiTypeAdapter adapter, SelectionCallback callback) {
        this.mode = mode;
        this.adapter = adapter;
        this.callback = callback;
    }

    public final boolean isSelected(int itemViewPosition) {
        return selectedPositions.contains(itemViewPosition);
    }

    public final boolean setSelected(int itemViewPosition, boolean checked) {
        switch (mode) {
            case Single:
                if (selectedPositions.size() > 1) {
                    throw new IllegalArgumentException(
                            "selected size can not over 1 in Single mode");
                }
                if (checked) {
                    // Iterator.remove lets entries be dropped during the loop; e.g. with {3}
                    // selected, setSelected(5, true) removes 3, refreshes row 3, then adds 5, and
                    // row 5 is refreshed below.
                    Iterator<Integer> iterator = selectedPositions.iterator();
                    while (iterator.hasNext()) {
                        int pos = iterator.next();
                        iterator.remove();
                        adapter.notifyItemChanged(pos);
                    }
                    selectedPositions.add(itemViewPosition);
                } else {
                    selectedPositions.remove(itemViewPosition);
                }
                break;
            case Multiple:
                if (checked) {
                    selectedPositions.add(itemViewPosition);
                } else {
                    selectedPositions.remove(itemViewPosition);
                }
                break;
            default:
                return true;
        }
        // The target row is refreshed on both check and uncheck, even when its state did not
        // change.
        adapter.notifyItemChanged(itemViewPosition);
        return true;
    }

    /**
     * Refreshes each selected row as it is removed; an empty set does nothing.
     */
    public final void clearSelection() {
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            int pos = iterator.next();
            iterator.remove();
            adapter.notifyItemChanged(pos);
        }
    }

    public interface SelectionCallback {
    }
}
