/*
 * Binds a card with a tips text and two buttons, and applies one shared click listener to both
 * buttons. setVariable with id 25 or a direct setClickListener call stores the listener, sets bit
 * 0x1 and schedules a pass. executeBindings then hands the listener to both buttons whenever bit
 * 0x1 or the full-rebind bit 0x2 is set.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class TipsButtonsBinding extends ButtonPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the tips text is found by id, in slot 3; slots 1 and 2, the buttons, carry the listener
     * expression and are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tips, 3);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public TipsButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TipsButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags the buttons were found by, now that they sit in their fields.
        this.mFirstButton.setTag(null);
        this.mSecondButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // click listener variable
            case 25 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a listener set during this pass
            // marks a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers bits 0x1 and 0x2; a null listener is passed on as well, clearing any earlier
        // one on both buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mFirstButton.setOnClickListener(clickListener);
            this.mSecondButton.setOnClickListener(clickListener);
        }
    }
    // 0x1L: click listener changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
