package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.generated.callback.ClickHandler;
import com.lorvavan.chat.ui.widgets.AnchorBottomDialog;

import com.mumu.videochat.india.R;

/**
 * Binds dialog_anchor_bottom.xml: a tap on the root goes to the click listener. The callers fill
 * llOptions from code.
 */
public final class DialogAnchorBottomBindingImpl extends AnchorBottomDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_options, 1);
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener rootClickListener;

    // Bit 0: clickListener, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public DialogAnchorBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogAnchorBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        rootClickListener = new ClickHandler(this, 1);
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
        if (5 == variableId) {
            setClickListener((AnchorBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(AnchorBottomDialog clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads clickListener at click time, so it is set once on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(rootClickListener);
        }
    }

    /**
     * A tap on the screen around the options goes to clickListener.onViewClicked; before
     * setClickListener it does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        AnchorBottomDialog listener = this.clickListener;
        if (listener != null) {
            listener.onViewClicked(view);
        }
    }
}
