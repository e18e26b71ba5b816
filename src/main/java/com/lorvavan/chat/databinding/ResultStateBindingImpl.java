/*
 * Concrete result-state binding with no variables. mapBindings locates the root frame by tag and
 * seven child views by id, and the constructor passes all eight to the superclass in its own
 * parameter order. A binding pass only clears the pending flag, so the layout's content is changed
 * by callers through the exposed view fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

public final class ResultStateBindingImpl extends ResultStateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 7; slot 0 is left for the root frame, so the array size passed to
        // mapBindings must be 8.
        sViewsWithIds.put(R.id.ly_prompt, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
        sViewsWithIds.put(R.id.ly_retry, 4);
        sViewsWithIds.put(R.id.img_refresh, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ResultStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResultStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order. Example: slot 2
        // (failed_icon) is passed first and slot 0 (the root) is passed sixth, as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
        );
        // Only the root had a binding tag to clear; the other seven views were found by id.
        this.mRootLayout.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports every id as set although the layout has no variables.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing depends on variables, so this reset is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
