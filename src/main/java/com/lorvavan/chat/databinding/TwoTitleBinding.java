/*
 * Binds a layout of two titles inside a frame root, with no variables or expressions. The public
 * constructor gathers three views: slot 0 is the frame found by binding tag, and slots 1 and 2 are
 * the ids title1 and title2. The private constructor casts them into fields, and later passes only
 * reset the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class TwoTitleBinding extends TwoTitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set. invalidateAll sets 0x1 and executeBindings clears it, so
     * hasPendingBindings turns false after the first pass.
     */
    private long dirtyFlags = -1;
    private final FrameLayout titleRoot;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title1, 1);
        viewsWithIds.put(R.id.title2, 2);
    }

    public TwoTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TwoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.titleRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the frame's binding tag before setRootTag marks the root with this binding.
        this.titleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id is accepted and ignored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }
}
