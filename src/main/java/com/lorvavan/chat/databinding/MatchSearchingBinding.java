/*
 * Binds the match-searching layout, which has no variables or expressions. The public constructor
 * collects four views into an array, and the private one casts them into the base fields, with the
 * ripple background in slot 0. Later passes only clear the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MatchSearchingBinding extends MatchSearchingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        // Slot 0 is found by its binding tag, and the ids listed here fill slots 1 to 3, hence the
        // array size of 4 below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.tv_match_searching, 2);
        viewsWithIds.put(R.id.tv_match_expand_range, 3);
    }

    public MatchSearchingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private MatchSearchingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[1]
                , (com.lorvavan.chat.ui.widgets.RippleBackground) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The view in slot 0 has its binding tag cleared before setRootTag marks the root with
        // this binding.
        this.rippleBackground.setTag(null);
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
        // Every id is accepted and ignored.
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
