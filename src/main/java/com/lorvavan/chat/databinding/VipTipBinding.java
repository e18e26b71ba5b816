/*
 * Binds a VIP tip card whose only bound value is a fixed default avatar. The constructor finds the
 * views, the frame root and the avatar by tag and the rest by id. It hands five of them to
 * ButtonCardBinding, keeps the frame in this class, then marks everything dirty. The first
 * executeBindings loads the vip_tip_default_head drawable into the avatar through
 * ImageBindingAdapter.loadImage and clears the flag. Later passes load it again only after another
 * invalidateAll.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

public final class VipTipBinding extends ButtonCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root, slot 0, and the avatar, slot 1, have no entry here, so mapBindings finds them
        // by their tags.
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.btn_vip, 5);
    }

    /**
     * Slot 0 of the mapped views; only this class holds it.
     */
    private final FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public VipTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VipTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BasicButtonLinearLayout) bindings[5]
                , (RoundedImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Clears the tag that mapBindings used to find the avatar in slot 1.
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first run of executeBindings() loads the default avatar.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, and it is the one executeBindings() tests.
            mDirtyFlags = 1L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and zeroing under the lock means an invalidateAll during this bind
            // leaves its flag set for the next pass.
            mDirtyFlags = 0;
        }
        // only the initial bind loads the default avatar
        if ((dirtyFlags & 0x1L) != 0) {

            RoundedImageView avatar = this.avatarImage;
            // Resolves the drawable through the avatar view's resources, so it follows that view's
            // context.
            Drawable drawable = getDrawableFromResource(this.avatarImage, R.drawable.vip_tip_default_head);
            ImageBindingAdapter.loadImage(avatar, Integer.valueOf(0),
                    drawable, null, null, null, null, null, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
