/*
 * Binds a toolbar-over-list layout. It renders the numeric item as text, sets up the list on each
 * full rebind, and forwards binding work to the included toolbar. The constructor maps five slots,
 * clears the tags on the root, list and label, and calls invalidateAll. setVariable for id 72
 * stores the item and sets dirty bit 2, and a toolbar field change sets bit 1. executeBindings
 * reads and clears the bits under a lock, updates the label for bits 2 or 4, sets up the list only
 * for bit 4, and always runs the toolbar's bindings.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class ToolbarRecyclerBinding2 extends ToolbarRecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootView;
    private long mDirtyFlags;

    static {
        // Five slots. The toolbar layout included under the root (slot 0) is bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, in slot 4. Slots 1 and 2 (label and list) have no
        // id entry, and their tags are cleared below.
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 3 toolbar, 4 progress, 2 list and 1 label, in that order.
        // The 1 makes the toolbar the single observed local field, number 0.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[3], (ProgressBar) bindings[4],
                (RecyclerView) bindings[2], (TextView) bindings[1]);
        // The initial -1 is replaced by bit 4 in invalidateAll.
        this.mDirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Clears the leftover tags on the list and label so they no longer read as binding
        // markers.
        this.recyclerView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 requests a full rebind. The toolbar is invalidated as well so its views are
            // refreshed too.
            this.mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending state counts, because executeBindings ends by running it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 72 is handled inline here rather than through a setter. It stores the value, sets bit
        // 2, notifies listeners and requests a rebind. Any other id returns false.
        if (72 == variableId) {
            this.mItem = (Long) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field id 0 from the toolbar sets bit 1 and returns true, so the library
                // schedules a rebind. Other field ids return false and change nothing.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Dirty flags: 1 = toolbar, 2 = item, 4 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String valueTextValue = null;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps updates that arrive
            // mid-bind for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Long item = this.mItem;
        // Bit 2 (item) or bit 4 (full) refreshes the text. A null item unboxes to 0, so the label
        // reads "0". An item of 7 with flags 2 reads "7".
        if ((6 & dirtyFlags) != 0) {
            valueTextValue = String.valueOf(ViewDataBinding.safeUnbox(item));
        }
        // List setup happens only with bit 4, so changing the item alone never replaces the list's
        // layout manager or adds another decoration.
        if ((4 & dirtyFlags) != 0) {
            RecyclerViewBindingAdapter.setupRecyclerView(this.recyclerView, RecyclerViewHelper.gridLayoutManager(getRoot().getContext(),
                            1, 1),
                    RecyclerViewHelper.gridSpaceDecoration(1, NetworkUtils.dpToPx(16),
                            NetworkUtils.dpToPx(6), true));
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        // Always runs the toolbar's pending bindings after the local views, which is how bit 1
        // takes effect.
        executeBindingsOn(this.toolbarBinding);
    }
}
