/*
 * Connects a layout with a CardView root, a FrameLayout at slot 1 that hosts an included layout,
 * and six keyed views to GuidePagerBaseBinding. It also watches the included binding as local
 * field 0: a change there sets bit 0x1, and invalidateAll sets bit 0x2 and invalidates the child
 * as well. executeBindings clears its own flags and runs the child's pending bindings.
 * hasPendingBindings reports pending work on either side.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.CircleIndicatorEx;
import com.lorvavan.chat.ui.widgets.WrapContentViewPager;
import com.mumu.videochat.india.R;

public final class GuidePagerBinding extends GuidePagerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the array length in the public constructor. The include entry says
        // the view in slot 1 holds an include of the named layout whose binding lands in slot 2,
        // which is why bindings[2] is cast to ButtonLayoutBinding rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"learn_more_content_no_title"}, new int[]{2}, new int[]{R.layout.learn_more_content_no_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    private final CardView cardView;
    private final FrameLayout frameLayout;

    public GuidePagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GuidePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed field, id 0, which onFieldChange
        // dispatches to the included binding.
        super(bindingComponent, root, 1
            , (ButtonLayoutBinding) bindings[2]
            , (CircleIndicatorEx) bindings[5]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[7]
            , (WrapContentViewPager) bindings[3]
            , (ViewSwitcher) bindings[6]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means one call refreshes both this level and the included
        // layout.
        learnMoreContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has any.
        if (learnMoreContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLearnMoreContent((ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLearnMoreContent(ButtonLayoutBinding LearnMoreContent, int fieldId) {
        // For fieldId 0 this marks bit 0x1 and returns true so a rebind follows; other field ids
        // return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then executeBindingsOn lets the child apply its own pending
        // bindings as part of this pass.
        executeBindingsOn(learnMoreContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): learn_more_content
        flag 1 (0x2L): null
    flag mapping end*/
}
