/*
 * Binds the no-relation scene: a linear root with four image buttons found by id. The public
 * constructor maps the tree into five slots, and the private one reorders them into the base
 * fields and marks the binding dirty. When it is included by FragmentChatBarBinding, that parent
 * invalidates it and runs its bindings alongside its own. A bind pass here only clears the dirty
 * flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ViewChatBarSceneNoRelationBinding extends ViewChatBarSceneNoRelationBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run dislike 1, message 2, video chat 3 and like 4, with 0 for the root.
        sViewsWithIds.put(R.id.iv_bar_card_dislike, 1);
        sViewsWithIds.put(R.id.iv_bar_card_message, 2);
        sViewsWithIds.put(R.id.iv_bar_card_video_chat, 3);
        sViewsWithIds.put(R.id.iv_bar_card_like, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ViewChatBarSceneNoRelationBinding(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // Five slots, filled from the scene's own inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewChatBarSceneNoRelationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 4, 2, 3 to match the base order dislike, like, message, video
        // chat.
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
     * Sets the flags to 1 and requests a rebind. FragmentChatBarBinding also calls this from its
     * own invalidateAll.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * FragmentChatBarBinding consults this result, so pending work here keeps the parent reporting
     * pending too.
     */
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
     * No variables are declared; every id is accepted and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * FragmentChatBarBinding runs this through executeBindingsOn; it only marks the scene clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
