/*
 * Concrete header web binding. Ids in the static table pick array slots that mapBindings fills,
 * and the constructor casts those slots into the parent's fields. No variables or observed fields
 * exist, so executeBindings only clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.mumu.videochat.india.R;

import ren.yale.android.cachewebviewlib.CacheWebView;

public final class HeaderWebViewBindingImpl extends HeaderWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Field names follow the constructor's casts, not these ids. head_view (slot 1) becomes
        // footSpace, empty_head_view (slot 5) becomes headSpace, and view_root (slot 3) becomes
        // refreshLayout.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.view_root, 3);
        sViewsWithIds.put(R.id.game_view, 4);
        sViewsWithIds.put(R.id.empty_head_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.view_empty, 7);
    }

    private final FrameLayout mboundView0;

    public HeaderWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HeaderWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Space) bindings[5], (CacheWebView) bindings[4], (Space) bindings[1], (MessageChatHeader) bindings[2], (ProgressBar) bindings[6], (EmptyView) bindings[7], (SwipeRefreshLayout) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Checked by hasPendingBindings, where any non-zero value means a pass is still owed.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
