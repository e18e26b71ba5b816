/*
 * Binds a refreshable list layout that has a header, a hint line, a refresh container, a list and
 * an empty view, with no variables or expressions. The public constructor maps six slots. The
 * private constructor passes them to RefreshListBaseBinding, where slot 0 (the root) becomes
 * rootLayout. Rebinds only clear the pending flag, and field changes are never reported.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyDataView;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RecentPayBinding extends RefreshListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only records whether a rebind is pending. Each value other than 0 means pending, and no
     * individual bits are read.
     */
    private long mDirtyFlags;

    static {
        // Slots 1 to 5 are filled by these ids, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.recent_pay_header, 1);
        sViewsWithIds.put(R.id.tv_head_hint, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public RecentPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 equals five id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecentPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling bindings, the root is not stored in its own field. Slot 0 goes to the
        // base class as rootLayout, and the tag-clearing below uses that field.
        super(bindingComponent, root, 0, (EmptyDataView) bindings[5], (LinearLayout) bindings[0], (MessageChatHeader) bindings[1], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag so it is no longer read as a binding marker. This must happen
        // before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No views need updating, so binding only resets the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
