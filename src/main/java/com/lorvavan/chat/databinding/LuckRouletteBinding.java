/*
 * Binds the luck-roulette layout, which has eleven mapped slots and no variables or expressions.
 * The public constructor maps the root and ten views by id. The private constructor passes ten of
 * them to the base class and keeps the root. The dirty flag only tracks whether a rebind is
 * pending, executeBindings just clears it, and onFieldChange always reports no change.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mumu.videochat.india.R;

public final class LuckRouletteBinding extends LuckRouletteBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootView;
    private long mDirtyFlags;

    static {
        // Slots 1 to 10 are filled by these ids, and slot 0 is the root. The base class receives
        // the slots in its own parameter order, not in this order.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.luck_title, 2);
        sViewsWithIds.put(R.id.luck_chance, 3);
        sViewsWithIds.put(R.id.luck_roulette, 4);
        sViewsWithIds.put(R.id.luck_pro, 5);
        sViewsWithIds.put(R.id.luck_pointer, 6);
        sViewsWithIds.put(R.id.luck_go, 7);
        sViewsWithIds.put(R.id.luck_line, 8);
        sViewsWithIds.put(R.id.luck_des, 9);
        sViewsWithIds.put(R.id.luck_list, 10);
    }

    public LuckRouletteBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 equals the ten id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LuckRouletteBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 3 goes second, slot 9 third
        // and slot 2 last. Any added id must be placed in both this list and the table above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[9], (TextView) bindings[7], (View) bindings[8], (RecyclerView) bindings[10],
                (ImageView) bindings[6], (ProgressBar) bindings[5], (ImageView) bindings[4],
                (TextView) bindings[2]);
        // The initial -1 is replaced by the single full-rebind bit in invalidateAll.
        this.mDirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There are no bound values to apply, so a rebind only resets the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
