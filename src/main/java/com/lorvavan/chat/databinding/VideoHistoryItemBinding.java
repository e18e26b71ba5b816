/*
 * Binds a video history list item. The constructor resolves the container, avatar, VIP logo, name,
 * coins, state and time views from the inflated tree and passes them to
 * BaseVideoHistoryItemBinding. setVariable can store the item, but no view is written from it in
 * this class; a rebind only clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.messages.videohistory.VideoHistoryItem;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class VideoHistoryItemBinding extends BaseVideoHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six child ids fill slots 1 to 6. Slot 0 is the container root, for the seven slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.riv, 1);
        sViewsWithIds.put(R.id.vip_logo, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.video_state, 5);
        sViewsWithIds.put(R.id.last_time, 6);
    }

    private long mDirtyFlags = -1L;

    public VideoHistoryItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoHistoryItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (TextView) bindings[6]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
        );
        // container is the base-class field set from slot 0, the root, so its tag can only be
        // cleared once super has returned.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x2; no other bit is set anywhere in this class.
            mDirtyFlags = 0x2L;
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
        // Id 13 stores mItem without setting a flag or requesting a rebind. Any other id returns
        // false.
        if (13 == variableId) {
            mItem = (VideoHistoryItem) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
