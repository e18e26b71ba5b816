/*
 * Binds the coins layout. The public constructor gathers the layout's views into a ten-slot array,
 * and the private one casts the slots into the base class's fields and keeps the root frame. After
 * invalidateAll marks the binding dirty, requestRebind schedules executeBindings, whose only
 * visible effect is tilting the bottom layout according to NetworkUtils.isRtl(). Flags are read
 * and cleared under the object's lock.
 */
package com.lorvavan.chat.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class CoinsBinding extends CoinsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 are not listed here; they are located by the binding tags in the layout. The
     * ids listed below fill slots 2 to 9.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with the single bit
     * 0x1 before the first pass.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootFrame;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 2);
        viewsWithIds.put(R.id.iv_coins, 3);
        viewsWithIds.put(R.id.tv_coins, 4);
        viewsWithIds.put(R.id.tv_vip, 5);
        viewsWithIds.put(R.id.btn_purchase, 6);
        viewsWithIds.put(R.id.save_count, 7);
        viewsWithIds.put(R.id.save_tag, 8);
        viewsWithIds.put(R.id.save_best, 9);
    }

    public CoinsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private CoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags on the root frame and the bottom layout once both are found;
        // setRootTag then gives the root its own tag.
        this.rootFrame.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a request that arrives during the
        // pass sets new bits, which run on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                if ((dirtyFlags & 0x1L) != 0) {
                    if(NetworkUtils.isRtl()) {
                        dirtyFlags |= 0x4L;
                    } else {
                        dirtyFlags |= 0x2L;
                    }
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // View.setRotation exists from API 11 on. When isRtl() is true the bottom layout turns
            // 20 degrees, otherwise -20, so an invalidateAll after the direction changes flips the
            // tilt.
            if(Build.VERSION.SDK_INT >= 11) {
                // tilt direction follows the layout direction
                this.bottomLayout.setRotation(NetworkUtils.isRtl() ? 20 : -20);
            }
        }
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }
}
