/*
 * Binds a bar card's action row: a linear root holding four image buttons found by id. The public
 * constructor maps the tree into five slots, and the private one reorders them into the base
 * fields before marking the binding dirty and scheduling a rebind. Nothing is bound from data, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ViewBarCardActionsBinding extends ViewBarCardActionsBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids are indexed dislike 1, message 2, video chat 3 and like 4, so like sits last here
        // although it is second in the base constructor.
        sViewsWithIds.put(R.id.iv_bar_card_dislike, 1);
        sViewsWithIds.put(R.id.iv_bar_card_message, 2);
        sViewsWithIds.put(R.id.iv_bar_card_video_chat, 3);
        sViewsWithIds.put(R.id.iv_bar_card_like, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ViewBarCardActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 for the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewBarCardActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into base order: 1 dislike, 4 like, 2 message, 3 video chat. All four
        // share one type, so swapping two indexes would silently give a field the wrong button.
        super(bindingComponent, root, 0, (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton) bindings[1]
                , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton) bindings[4]
                , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton) bindings[2]
                , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 and asks for a bind pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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

    /**
     * No variables are declared; every id is reported as set and nothing is kept.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No local fields are observed, so changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
