/*
 * Binds a filter panel's close and confirm buttons to a HotFilterView, so their clicks call that
 * view's clickFilterClosed and clickFilterConfirm. setFilter, reached directly or through
 * setVariable, stores the filter, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets
 * bit 0x8 for the first bind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it points two reusable listener objects at the current filter and attaches
 * them, or attaches null listeners when there is no filter.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.match.HotFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;
import com.mumu.videochat.india.R;

public final class HotFilterBinding extends HotFilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    /**
     * Only the header row and the flow layout are found by id. The root and the two buttons, slots
     * 0 to 2, come from their view tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_head, 3);
        sViewsWithIds.put(R.id.flow_layout_language, 4);
    }

    /**
     * Created on first need and then reused across binds; each bind updates only its filterView
     * target.
     */
    private HotFilterConfirmListener mConfirmListener;

    /**
     * Forwards the click to filterView. executeBindings() attaches it only after filterView holds a non-null
     * filter.
     */
    public static final class HotFilterConfirmListener implements View.OnClickListener {
        HotFilterView filterView;

        @Override
        public void onClick(View view) {
            filterView.clickFilterConfirm(view);
        }
    }

    private HotFilterCloseListener mCloseListener;

    /**
     * Counterpart of the confirm listener for the close button; the same executeBindings step
     * creates it, retargets it and attaches it.
     */
    public static final class HotFilterCloseListener implements View.OnClickListener {
        HotFilterView filterView;

        @Override
        public void onClick(View view) {
            filterView.clickFilterClosed(view);
        }
    }

    /**
     * Starts at -1 so every bit reads dirty, until invalidateAll in the constructor narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public HotFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HotFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlowLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
        );
        // Clears the tags that mapBindings read to locate these three views.
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 marks the initial bind. Together with setFilter's 0x1 it forms the 0x9 mask
            // tested in executeBindings().
            mDirtyFlags = 8L;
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
        // Id 2 goes through setFilter, so the change is flagged and rebound. Ids 33 and 69 are
        // only stored. Any other id returns false, so the caller knows it was not handled.
        if (2 == variableId) {
            setFilter((HotFilterView) variable);
        } else if (33 == variableId) {
            this.mMessage = (String) variable;
        } else if (69 == variableId) {
            this.mTitle = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFilter(HotFilterView Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            // 0x1 records the filter change, which executeBindings() picks up through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 2 changed, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setFilter call made during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotFilterView filter = mFilter;
        HotFilterCloseListener closeListener = null;
        HotFilterConfirmListener confirmListener = null;

        // listeners are reused and only handed out while a filter view is bound
        if (((dirtyFlags & 0x9L) != 0) && (filter != null)) {

            if (this.mConfirmListener == null) {
                this.mConfirmListener = new HotFilterConfirmListener();
            }
            this.mConfirmListener.filterView = filter;
            confirmListener = this.mConfirmListener;


            if (this.mCloseListener == null) {
                this.mCloseListener = new HotFilterCloseListener();
            }
            this.mCloseListener.filterView = filter;
            closeListener = this.mCloseListener;
        }
        // This runs whenever a bit is set, even with a null filter. In that case both listeners
        // are null, which removes any earlier click handlers. Example: setFilter(null) after a
        // bind gives flags 0x1, skips the block above and clears both buttons.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnClose.setOnClickListener(closeListener);
            this.btnConfirm.setOnClickListener(confirmListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
