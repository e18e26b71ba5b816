package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Binds an image-status item: an icon, a check mark and a status text inside a root FrameLayout,
 * with no variables or bound expressions. mapBindings fills four slots, and the private
 * constructor passes slots 1 to 3 to ImageStatusBaseBinding and keeps slot 0 itself. A single
 * dirty flag, 0x1, marks a pending rebind between invalidateAll and executeBindings.
 */
public final  class ImageStatusBinding extends com.lorvavan.chat.databinding.ImageStatusBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids fill slots 1 to 3, and slot 0 is the root frame, which makes four slots.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ImageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the icon (slot 1), then the check mark (slot 3), then the status
        // text (slot 2). Swapping the two ImageView slots would still run, but with the icon and
        // check views exchanged.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The base class stores the root only as a plain View, so the FrameLayout cast is kept
        // here; any other root type makes this throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first rebind.
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The call returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A run only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
