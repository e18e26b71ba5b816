package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds view_detail_video.xml. The callers configure the views from code, so a bind pass only
 * clears the pending flags.
 */
public final class DetailVideoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_title, 1);
        sViewsWithIds.put(R.id.album_action, 2);
        sViewsWithIds.put(R.id.album_container, 3);
        sViewsWithIds.put(R.id.iv_lock, 4);
        sViewsWithIds.put(R.id.iv_video_cover, 5);
        sViewsWithIds.put(R.id.cover_frame, 6);
    }

    public final TextView albumTitle;
    public final View albumAction;
    public final LinearLayout albumContainer;
    public final ImageView ivLock;
    public final ImageView ivVideoCover;
    public final FrameLayout coverFrame;

    private final LinearLayout mboundView0;

    // Bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public DetailVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.albumTitle = (TextView) bindings[1];
        this.albumAction = (View) bindings[2];
        this.albumContainer = (LinearLayout) bindings[3];
        this.ivLock = (ImageView) bindings[4];
        this.ivVideoCover = (ImageView) bindings[5];
        this.coverFrame = (FrameLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
