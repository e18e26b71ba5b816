/*
 * Concrete progress-list binding. Variables and observed changes set bits in mDirtyFlags under a
 * lock. executeBindings snapshots and clears those bits, then updates only what they cover: the
 * empty text from userId and, once per invalidateAll, the recycler's layout manager and spacing.
 * The included toolbar binding is invalidated, polled and executed together with this one.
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

public final class ProgressRecyclerBindingImpl extends ProgressRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout included under the root lands in slot 3, and the progress bar is
        // found by id into slot 4. Slots 1 and 2 (emptyText, recyclerView) are filled by
        // mapBindings without an id entry here.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    private final LinearLayout mboundView0;

    public ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding is observed as local field 0, which
        // onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks the one-time setup. The toolbar is invalidated too, so its views
            // are bound in the same pass.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 72 is the id this binding uses for userId, and every other id returns false.
        if (72 == variableId) {
            setUserId((Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUserId(Long UserId) {
        this.userId = UserId;
        synchronized (this) {
            // Bit 1 is ORed in so that a pending bit 2 is kept. notifyPropertyChanged then tells
            // observers about the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // executeBindings has no branch for bit 0. Setting it only makes
                    // hasPendingBindings report work, and the toolbar is executed on every pass
                    // anyway.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String textViewAndroidTextUserId = null;
        // Copying and then zeroing under the lock means a change made while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long UserId = this.userId;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null userId into 0, so the text reads "0" until a userId is set.
            // For example, after setUserId(42L) the flags are 0x2, 0x2 & 0x6 is non-zero, and
            // emptyText gets "42".
            textViewAndroidTextUserId = String.valueOf(safeUnbox(UserId));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 2 is set, which happens after invalidateAll, and builds a
            // one-column grid with dpToPx(16) and dpToPx(6) spacing. With flags 0x2 from setUserId
            // this block is skipped, so the layout manager is not rebuilt.
            RecyclerViewBindingAdapter.setupRecyclerView(this.recyclerView, RecyclerViewHelper.gridLayoutManager(getRoot().getContext(), 1, 1), RecyclerViewHelper.gridSpaceDecoration(1, NetworkUtils.dpToPx(16), NetworkUtils.dpToPx(6), true));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, textViewAndroidTextUserId);
        }
        // The toolbar binding is executed on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
    }

    // bit 0: toolbar changed, bit 1: userId changed, bit 2: initial layout setup
    private long mDirtyFlags = 0xffffffffffffffffL;
}
