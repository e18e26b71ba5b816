/*
 * Maps a ConstraintLayout root and six id-mapped views into the fields of VideoProfileBinding and
 * runs an empty rebind cycle, since the binding holds no variables. The constructor casts each
 * slot of a seven-slot array from mapBindings and sets one dirty bit through invalidateAll.
 * executeBindings only clears that bit.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.NoFocusScrollView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.mumu.videochat.india.R;

public final class VideoProfileBindingImpl extends VideoProfileBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match the cast in the private constructor; slot 0 is reserved for
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_mask, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }


    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VideoProfileBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // Seven slots: the root plus the six ids listed above.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[6]
                , (RoundedImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (NoFocusScrollView) bindings[4]
                , (ExoVideoView) bindings[2]
        );
        // invalidateAll overwrites this -1 with 1 right away.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the view has been located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never request a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Nothing is written to the views; clearing the bit under the lock ends the pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


}
