/*
 * Resolves the empty view, the list and the description text from an inflated root, and runs a
 * binding lifecycle with nothing to bind. The root ConstraintLayout is kept in this class rather
 * than in the base. invalidateAll sets a dirty flag and schedules a rebind, and executeBindings
 * just clears it. As a result, hasPendingBindings is true only between those two calls.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;
import com.mumu.videochat.india.R;

public final class RecyclerEmptyBinding extends RecyclerEmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_des, 1);
        sViewsWithIds.put(R.id.orv, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    /**
     * Only this class sees the root layout. It is taken from slot 0, and its tag is cleared in the
     * constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The -1 start value is replaced by invalidateAll in the constructor before any bind can run.
     */
    private long mDirtyFlags = -1L;

    public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Uses four slots: the root at 0, found by its tag, and the three views at the ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyView) bindings[3]
                , (OneRecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag keeps hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
