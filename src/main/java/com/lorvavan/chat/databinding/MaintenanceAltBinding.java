/*
 * Binds a card layout with a button, title, icon and description, whose only variable is a click
 * listener. setClickListener stores the listener, marks bit 0x1 and schedules a rebind, and
 * invalidateAll marks 0x2. executeBindings snapshots and clears the bits and reattaches the
 * listener to the button when either bit is set.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MaintenanceAltBinding extends MaintenanceAltBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    static {
        // No includes: slot 0 is the root card, slot 1 the tagged button, and slots 2 to 4 the
        // views found by id, five slots in all to match mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_maintanance, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }
    
    private final CardView cardView;
    
    public MaintenanceAltBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaintenanceAltBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Local field count 0 means there are no observed fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the button and the root card carry binding tags, so only they are cleared.
        this.button.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 25 is the only one handled; a value that is not a listener fails the cast with
        // ClassCastException.
        if (25 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        
        // 0x3 covers both bits, so the constructor's first bind attaches the listener too; a null
        // listener removes any earlier one from the button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
