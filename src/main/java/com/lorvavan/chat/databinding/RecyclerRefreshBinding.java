/*
 * Binds a refreshable list layout whose LinearLayout root becomes the container field of
 * RecyclerPageBindingBase, next to the hint, divider, empty view, swipe-refresh layout and
 * recycler. mapBindings fills six slots, the root in slot 0 and tv_hint through recycle_view in
 * slots 1 to 5. The private constructor hands all six to the base class in its parameter order and
 * then marks the binding dirty. Binding passes only clear that flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class RecyclerRefreshBinding extends RecyclerPageBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
    }

    public RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike the other bindings in this package, the root in slot 0 goes to the base class as
        // container rather than to a private field, which is why its tag is cleared through
        // this.container below.
        super(bindingComponent, view, 0
            , (android.view.View) bindings[2]
            , (com.lorvavan.chat.ui.widgets.EmptyView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
