/*
 * Styles a VIP plan item according to its selection. setVariable with id 49 stores the selected
 * flag, sets dirty bit 0, notifies listeners and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and, if bit 0 or the full-rebind bit is set, applies the
 * matching background to the root and one text color to the title, price and duration views. The
 * discount view is mapped but never styled here.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mumu.videochat.india.R;

public final class VipItemBindingImpl extends VipItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only discount is found by id, as slot 4. Slots 1 to 3 (title, price, duration) and slot
        // 0 (the root vipRoot) are bound views located through layout tags.
        sViewsWithIds.put(R.id.discount, 4);
    }
    // Bit 0: selected, bit 1: full rebind; -1 marks everything dirty.
    private long dirtyFlags = -1L;

    public VipItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Each tagged view gets its layout marker cleared, including vipRoot, which is the root
        // and then receives the binding through setRootTag.
        this.vipTitle.setTag(null);
        this.vipPrice.setTag(null);
        this.vipDuration.setTag(null);
        this.vipRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is the full-rebind bit, and it falls inside the 0x3 mask, so the first
                // pass styles the item even if setVariable was never called.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (49 == variableId) {
            // The value is unboxed from Boolean, so passing null throws NullPointerException
            // before any flag is set.
            this.selected = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(49);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so a selection change that
            // arrives during this pass sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable rootBackground = null;
        boolean selected = this.selected;
        int titleColor = 0;
        // The mask 0x3 covers the selected bit and the full-rebind bit. For example, flags 1 after
        // setVariable give 1 & 3 = 1, so the styling is recomputed.
        long selectedDirty = dirtyFlags & 0x3L;
        int durationColor;
        int priceColor;

        if (selectedDirty != 0) {
            if (selectedDirty != 0) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }
            // For selected items the background is msg_vip_item_s_bg and all three texts use
            // R.color.vip_item_selected. Otherwise the background is msg_vip_item_bg and the texts
            // use R.color.black.
            rootBackground = getDrawableFromResource(this.vipRoot, selected ? R.drawable.msg_vip_item_s_bg : R.drawable.msg_vip_item_bg);
            titleColor = selected ? getColorFromResource(vipTitle, R.color.vip_item_selected) : getColorFromResource(vipTitle, R.color.black);
            durationColor = selected ? getColorFromResource(vipDuration, R.color.vip_item_selected) : getColorFromResource(vipDuration, R.color.black);
            priceColor = selected ? getColorFromResource(vipPrice, R.color.vip_item_selected) : getColorFromResource(vipPrice, R.color.black);
        }
        else {
            // These zero colors are never applied, because the write block below uses the same 0x3
            // test as the branch above.
            priceColor = 0;
            durationColor = 0;
        }
        // All three text colors and the background are written together, so the item never shows a
        // mix of selected and unselected styling.
        if ((dirtyFlags & 0x3L) != 0) {
            vipTitle.setTextColor(titleColor);
            vipPrice.setTextColor(priceColor);
            vipDuration.setTextColor(durationColor);
            ViewBindingAdapter.setBackground(this.vipRoot, rootBackground);
        }
    }
}
