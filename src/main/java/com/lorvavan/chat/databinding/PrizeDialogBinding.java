/*
 * Binds the prize dialog layout, which has nine mapped slots and no variables or expressions. The
 * public constructor maps the root and eight views by id. The private constructor passes the eight
 * views to the base class in its parameter order and keeps the root privately. After construction,
 * the dirty flag only records whether a rebind is pending, executeBindings clears it without
 * touching any view, and onFieldChange always reports no change.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class PrizeDialogBinding extends PrizeDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        // Slots 1 to 8 come from these ids, and slot 0 is the root. A new id needs a new slot
        // number, and the count passed to mapBindings must grow by one.
        sViewsWithIds.put(R.id.prize_webp, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.prize_img, 3);
        sViewsWithIds.put(R.id.prize_pro, 4);
        sViewsWithIds.put(R.id.prize_title, 5);
        sViewsWithIds.put(R.id.prize_content, 6);
        sViewsWithIds.put(R.id.prize_recharge, 7);
        sViewsWithIds.put(R.id.prize_close, 8);
    }

    public PrizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 equals the eight id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrizeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base rootLayout and slot 0 stays private. Because the buttons, texts
        // and images share types, swapping slots 7 and 8 or 5 and 6 would still compile but would
        // bind the wrong views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Button) bindings[8], (TextView) bindings[6], (ImageView) bindings[3], (ProgressBar) bindings[4], (Button) bindings[7], (TextView) bindings[5], (ImageView) bindings[1]);
        // -1 is narrowed to the full-rebind bit by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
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
        // With no declared variables, every id is reported as set and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings consistent with invalidateAll calls
        // from other threads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
