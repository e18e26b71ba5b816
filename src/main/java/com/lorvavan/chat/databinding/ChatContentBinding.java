/*
 * Binds a layout that has a FrameLayout root and one FrameLayout child, with no binding variables
 * or expressions. The public constructor maps the view tree into a two-slot array. The private
 * constructor passes slot 1 to the base class and keeps slot 0 as the root. After that, the dirty
 * flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ChatContentBinding extends BaseFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout rootView;

    private long mDirtyFlags;

    static {
        // The view with this id fills slot 1 of the mapped array; slot 0 always holds the root.
        sViewsWithIds.put(R.id.chat_content, 1);
    }

    public ChatContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // Starts at -1 (all bits set), then invalidateAll right below narrows it to the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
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
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Has no views to update, so clearing the flag under the same lock used by invalidateAll
        // is the whole bind step.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
