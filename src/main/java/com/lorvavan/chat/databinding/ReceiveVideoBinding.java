/*
 * Binds a receive-video layout with a FrameLayout root. The string passed to setText is loaded
 * into the bubble image through BindingAdapters.loadAvatar. On a full rebind, the sendState
 * container gets a send-bubble background chosen by NetworkUtils.isRtl. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and applies only the views they cover: bit 1 marks text and bit 4, set
 * by invalidateAll, marks a full rebind.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class ReceiveVideoBinding extends ReceiveVideoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that are only referenced, not bound, to their slots in the
     * bindings array: send_text goes to slot 3 and video to slot 4, matching the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    /**
     * Pending-change bits, guarded by this object's monitor. The field starts as all ones, but the
     * constructor's invalidateAll overwrites it with 4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_text, 3);
        sViewsWithIds.put(R.id.video, 4);
    }

    public ReceiveVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 5 views (slots 0 to 4) under root, taking bound views by their binding tags and
        // the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReceiveVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (RoundedImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.bubble.setTag(null);
        this.sendState.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the bubble and the background are set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the full-rebind bit that invalidateAll leaves.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 48 goes through setText, so the dirty bit and the rebind request happen there. Id 32
        // stores the item without setting a dirty bit or requesting a rebind. Any other id returns
        // false, so the caller learns the variable is not handled here.
        if (48 == variableId) {
            setText((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            this.item = (DemandGiftMessage) variable;
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 1 makes the next executeBindings reload only the bubble (mask 5) and leave the
            // background alone.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LinearLayout linearLayout;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs meanwhile sets fresh bits
            // for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        if ((dirtyFlags & 4) != 0) {
            if (!((dirtyFlags & 4) == 0)) {
                if (NetworkUtils.isRtl()) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // Mask 5 is bit 1 (text) or bit 4 (full rebind). For example, flags 1 after setText load
        // the avatar and skip the background block below.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadAvatar(this.bubble, text);
        }
        // Only a full rebind resets the background, so a change of direction is picked up at the
        // next invalidateAll, not at setText.
        if ((dirtyFlags & 4) != 0) {
            if (NetworkUtils.isRtl()) {
                linearLayout = this.sendState;
                ViewBindingAdapter.setBackground(linearLayout, getDrawableFromResource(linearLayout, R.drawable.bubble_send_rtl));
                // Ends the method after the RTL background is set; nothing follows the block, so
                // the return only skips the LTR branch.
                return;
            }
            linearLayout = this.sendState;
            ViewBindingAdapter.setBackground(linearLayout, getDrawableFromResource(linearLayout, R.drawable.bubble_send));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable fields are registered, so there is nothing to
        // rebind on a field change.
        return false;
    }
}
