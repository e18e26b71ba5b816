package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds view_album.xml. The callers configure the views from code, so a bind pass only clears the
 * pending flags.
 */
public final class AlbumViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_title, 1);
        sViewsWithIds.put(R.id.album_action, 2);
        sViewsWithIds.put(R.id.album_container, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.flexbox_layout, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
    }

    public final TextView albumTitle;
    public final View albumAction;
    public final LinearLayout albumContainer;
    public final TextView tvTitle;
    public final TextView tvHint;
    public final LinearLayout flexboxLayout;
    public final TextView tvCount;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public AlbumViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AlbumViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.albumTitle = (TextView) bindings[1];
        this.albumAction = (View) bindings[2];
        this.albumContainer = (LinearLayout) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvHint = (TextView) bindings[5];
        this.flexboxLayout = (LinearLayout) bindings[6];
        this.tvCount = (TextView) bindings[7];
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
