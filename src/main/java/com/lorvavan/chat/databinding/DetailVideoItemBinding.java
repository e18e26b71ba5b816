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
        sViewsWithIds.put(R.id.iv_lock, 1);
        sViewsWithIds.put(R.id.iv_video_cover, 2);
        sViewsWithIds.put(R.id.cover_frame, 3);
        sViewsWithIds.put(R.id.album_title, 4);
        sViewsWithIds.put(R.id.album_action, 5);
        sViewsWithIds.put(R.id.album_container, 6);
    }

    public final ImageView ivLock;
    public final ImageView ivVideoCover;
    public final FrameLayout coverFrame;
    public final TextView albumTitle;
    public final View albumAction;
    public final LinearLayout albumContainer;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public DetailVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivLock = (ImageView) bindings[1];
        this.ivVideoCover = (ImageView) bindings[2];
        this.coverFrame = (FrameLayout) bindings[3];
        this.albumTitle = (TextView) bindings[4];
        this.albumAction = (View) bindings[5];
        this.albumContainer = (LinearLayout) bindings[6];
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
