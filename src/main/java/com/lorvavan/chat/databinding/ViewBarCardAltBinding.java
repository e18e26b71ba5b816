/*
 * Binds the alternate bar card's action row: a linear root with four image buttons found by id.
 * The public constructor maps the tree into five slots, and the private one reorders them into the
 * base fields, then invalidateAll marks the binding dirty and schedules a rebind. No data is
 * bound, so a bind pass only clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ViewBarCardAltBinding extends ViewBarCardAltBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index order is dislike 1, message 2, video chat 3 and like 4; slot 0 belongs to the
        // root.
        sViewsWithIds.put(R.id.iv_bar_card_dislike, 1);
        sViewsWithIds.put(R.id.iv_bar_card_message, 2);
        sViewsWithIds.put(R.id.iv_bar_card_video_chat, 3);
        sViewsWithIds.put(R.id.iv_bar_card_like, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ViewBarCardAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewBarCardAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor as 1, 4, 2, 3, which puts like second. A wrong index
        // here would not fail a cast because all four are the same type.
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
     * Replaces the flags with 1 before scheduling a rebind.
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
     * Declares no variables, so any id returns true and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero local fields are observed, so this always returns false.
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
