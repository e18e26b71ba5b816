/*
 * Maps a FrameLayout root and three id-mapped views into the typed fields of
 * RecyclerRefreshBinding2. With no variables and nothing observed, the dirty flag only drives the
 * rebind cycle: invalidateAll sets it, executeBindings clears it, and no view is ever written.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.ui.widgets.EmptyDataView;
import com.mumu.videochat.india.R;

public final class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 2 to SwipeRefreshLayout and slot 3 to RecyclerView, so
        // reordering these entries breaks those casts.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }


    private long dirtyFlags;
    private final FrameLayout rootView;

    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyDataView) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        // The -1 is replaced by invalidateAll's 1, so hasPendingBindings reports true until
        // executeBindings runs.
        this.dirtyFlags = -1L;
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field was ever registered for observation.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the entire pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
