package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.show.player.ShowVideoWrapPlayer;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.mumu.videochat.india.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds a video show item layout that has no data variables. The constructor resolves sixteen
 * views (players, image, guideline, info and loading views) from the inflated tree and hands them
 * to ShowVideoBaseBinding. Each rebind only clears the dirty flag, so nothing in this class writes
 * to a view after construction.
 */
public final class ShowVideoItemBinding extends ShowVideoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Every view except the root has an id entry, filling slots 1 to 15. Slot 0 is the root,
     * giving the 16 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.exo_video, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.bg_info, 5);
        sViewsWithIds.put(R.id.tv_site, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_age, 8);
        sViewsWithIds.put(R.id.iv_who, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.sfl, 11);
        sViewsWithIds.put(R.id.iv_loading, 12);
        sViewsWithIds.put(R.id.tv_loading, 13);
        sViewsWithIds.put(R.id.tv_loading2, 14);
        sViewsWithIds.put(R.id.infos, 15);
    }

    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ShowVideoItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShowVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is tied to its slot by the id table. Swapping two arguments of the same type,
        // such as two of the TextViews, would compile but hand the base the wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (ShowVideoWrapPlayer) bindings[2]
                , (Guideline) bindings[4]
                , (ImageView) bindings[3]
                , (Group) bindings[15]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ShimmerFrameLayout) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TXCloudVideoView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Slot 0 serves both as the last argument to the base and as this class's own root field.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It keeps hasPendingBindings true until executeBindings clears
            // it.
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
        // Stores nothing and reports every id as set.
        return true;
    }

    @Override
    public final void executeBindings() {
        // A rebind does nothing but reset the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
