/*
 * Concrete binding for a video player layout rooted in a RelativeLayout, supplying
 * VideoPlayerBinding's five views. The id map assigns slots 1 to 5 in a 6-element array. The
 * constructor forwards those slots in the superclass's parameter order and keeps the root
 * privately. The layout binds no variables, so invalidateAll and executeBindings only set and
 * clear a dirty mask.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

public final class VideoViewBinding extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each slot must match its cast in the constructor; for example, hud_view is slot 5 and is
     * passed first, as the TableLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mumu.videochat.india.R.id.video_view, 1);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.iv_mask, 2);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.layer, 3);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.progress_bar, 4);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.hud_view, 5);
    }

    /**
     * The root is slot 0 and is found by its binding tag rather than the id map; the tag is
     * cleared once the reference is held.
     */
    private final RelativeLayout rootLayout;
    // Long mask.
    private long mDirtyFlags = -1L;

    // Class methods.
    public VideoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is hudView, maskImage, layer, progressBar and videoView, which is slots
        // 5, 2, 3, 4 and 1.
        super(bindingComponent, root, 0, (TableLayout) bindings[5], (ImageView) bindings[2], (FrameLayout) bindings[3], (ProgressBar) bindings[4], (ExoVideoView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Base methods.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id, even though no variable exists.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the mask, because nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
