/*
 * Binds an album item whose frame root holds an album image and a lock image, both found by id.
 * The public constructor maps the tree into three slots, the private one unpacks them, and
 * invalidateAll marks the binding dirty and schedules a rebind. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ItemAlbumBinding extends ItemAlbumBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 becomes albumView and index 2 lockView; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.iv_album, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2]);
        // Slot 0 is the root frame; its lookup tag is cleared once it has been found.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 1; requestRebind then schedules executeBindings, which resets the
     * flags to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first bind pass, and again after each
     * invalidateAll.
     */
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into the views, so a bind pass only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
