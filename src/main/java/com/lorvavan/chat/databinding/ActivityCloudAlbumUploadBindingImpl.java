package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

import com.mumu.videochat.india.R;

/**
 * Binds activity_cloud_album_upload.xml. The callers configure the views from code, so a bind pass
 * only clears the pending flags.
 */
public final class ActivityCloudAlbumUploadBindingImpl extends ActivityCloudAlbumUploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_cloud_album_empty"}, new int[]{4}, new int[]{R.layout.layout_cloud_album_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.bottom_bar, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.uploading_layout, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
    }

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ActivityCloudAlbumUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCloudAlbumUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (OneRecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (AlbumIncludedBinding) bindings[4]
            , (BottomBar) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
        );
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
