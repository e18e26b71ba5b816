/*
 * Resolves the invite card's three views from an inflated root and runs a binding lifecycle that
 * writes nothing to them. The card root comes from its view tag, and the message and button come
 * by id. invalidateAll marks the binding dirty and schedules a rebind, and executeBindings only
 * clears the flag. The one variable it accepts is a position, which is stored without causing a
 * rebind.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class InviteCardBinding extends InviteCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    /**
     * Ids are listed for the message and button only. Slot 0, the card, is found through its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.btn_invite, 2);
    }

    private long mDirtyFlags = -1L;

    public InviteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (CardView) bindings[0]
                , (TextView) bindings[1]
        );
        // Removes the tag that mapBindings used to locate the card, leaving that tag free.
        this.cardInvite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 44 stores the position without marking anything dirty, since executeBindings() binds nothing from
        // it. A null value throws on unboxing.
        if (44 == variableId) {
            this.mPosition = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a bind does here, which keeps hasPendingBindings false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
