/*
 * Base for multi-type list adapters. It pairs the adapter's data with a SelectionManager that is
 * built from the given mode and receives this adapter.
 */
package com.lorvavan.chat.module.mine.adapter;

import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.selection.SelectionManager;
import com.lorvavan.chat.ui.widgets.selection.SelectionModes;

import java.util.List;

public abstract class BaseFollowAdapter extends MultiTypeAdapter implements SelectionModes {

    public SelectionManager delegate;

    public BaseFollowAdapter(List<?> data, int spanCount, Mode mode) {
        super(data, spanCount);
        // The anonymous callback overrides no methods, so only its defaults apply.
        delegate = new SelectionManager(mode, this, new SelectionManager.SelectionCallback() {
        });
    }
}
