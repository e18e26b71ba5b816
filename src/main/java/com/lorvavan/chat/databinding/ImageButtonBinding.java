/*
 * Binds an image button inside a FrameLayout to three variables: image resource, selected state
 * and width. Each setter stores its value, ORs a dirty bit (0x1 image, 0x2 selected, 0x4 width)
 * under the object lock and requests a rebind. executeBindings takes and clears that mask and
 * updates only the views whose bit, or the full-refresh bit 0x8 set by invalidateAll, is present.
 * The constructor maps two views, clears their tags and calls invalidateAll, so the first pass
 * applies everything.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.support.mvvm.bindingadapter.LayoutAdapters;

public final class ImageButtonBinding extends FrameBinding {

    /**
     * Both null, so mapBindings finds the two views only through their binding tags, not by
     * resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Taken from slot 1 of the mapped array; private because only executeBindings touches it.
     */
    private final AppCompatImageButton imageButton;

    // Long mask.
    private long mDirtyFlags = -1L;

    // Class methods.
    public ImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.imageButton = (AppCompatImageButton) bindings[1];
        this.imageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Base methods.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is part of every mask tested in executeBindings (0xa,
            // 0xc and 0x9), so all three bindings run on the next pass.
            mDirtyFlags = 0x8L;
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
        // Id 56 has no abstract setter in FrameBinding, so it is stored here with dirty bit 0x1;
        // ids 31 and 30 delegate to setSelected and setWidth. Unknown ids return false.
        if (56 == variableId) {
            this.imageResId = (int) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        else if (31 == variableId) {
            setSelected((boolean) variable);
        }
        else if (30 == variableId) {
            setWidth((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setWidth(int width) {
        this.width = width;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Local variables.
        long dirtyFlags = 0;

        // Swapping the mask to 0 under the lock means a setter called during this pass sets fresh
        // bits and schedules another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageResId = this.imageResId;
        boolean selected = this.selected;
        int width = this.width;

        // Data binding processing.
        int layoutHeight = 0;
        if((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(selected) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Selected gives the frame WRAP_CONTENT height, otherwise MATCH_PARENT. Example: after
            // setSelected(true) the mask is 0x2, and 0x2 & 0xa is nonzero, so this branch computes
            // WRAP_CONTENT.
            layoutHeight = selected ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            LayoutAdapters.setLayoutHeight(this.frameLayout, layoutHeight);
        }

        // 0xc covers the width bit 0x4 and the full refresh 0x8. The same width value is passed to
        // LayoutAdapters.setLayoutHeight and then written into the button's layout params width.
        if ((dirtyFlags & 0xcL) != 0) {
            LayoutAdapters.setLayoutHeight(this.imageButton, width);

            // Passing the params back through setLayoutParams, rather than only mutating them,
            // makes the view request a new layout.
            ViewGroup.LayoutParams layoutParams = this.imageButton.getLayoutParams();
            layoutParams.width = width;
            this.imageButton.setLayoutParams(layoutParams);
        }

        // 0x9 is the image bit 0x1 plus the full refresh 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageButton.setImageResource(imageResId);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to.
        return false;
    }
}
