/*
 * Concrete toolbar-list binding. mapBindings fills four slots (root at 0, recyclerView at 1, the
 * included toolbar at 2, tv_title at 3), and the constructor casts them into the parent's fields.
 * invalidateAll sets bit 1, and the next executeBindings uses it to give the recycler its layout
 * manager and divider once. Toolbar changes set bit 0, and the toolbar binding is invalidated,
 * polled and executed along with this one.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout included under the root (slot 0) is bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    private final LinearLayout mboundView0;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar here binds its views in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 only keeps hasPendingBindings true. executeBindings has no branch for
                    // it and runs the toolbar on every pass anyway.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass sets bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Sets up a vertical linear list with item dividers inset by dpToPx(16). Bit 0 alone,
            // from a toolbar change, skips this, so the layout manager is not replaced.
            RecyclerViewBindingAdapter.setupRecyclerView(this.recyclerView, RecyclerViewHelper.linearLayoutManager(getRoot().getContext(), RecyclerView.VERTICAL), RecyclerViewHelper.listItemDividerDecoration(getRoot().getContext(), false, false, NetworkUtils.dpToPx(16)));
        }
        // The toolbar binding runs on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }

    // bit 0: toolbar changed, bit 1: initial layout setup
    private long mDirtyFlags = 0xffffffffffffffffL;
}
