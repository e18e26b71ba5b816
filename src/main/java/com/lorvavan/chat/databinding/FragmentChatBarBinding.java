/*
 * Binds the chat bar layout, whose container frame includes the no-relation scene layout and whose
 * remaining views are found by id. mapBindings fills an eight-slot array that the private
 * constructor unpacks by index into the base fields, and invalidateAll then marks everything dirty
 * and schedules a rebind. mDirtyFlags is the only tracked state. invalidateAll sets it,
 * onNoRelationChanged ORs in a bit when the scene reports a change, hasPendingBindings reads it
 * together with the scene's state, and executeBindings clears it and runs the scene's pending
 * bindings.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class FragmentChatBarBinding extends FragmentChatBarBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the container, 2 the included scene binding, and 3 to 7
        // the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the container, holds one include. The layout view_chat_bar_scene_no_relation is
        // inflated there, and its binding lands at index 2.
        sIncludes.setIncludes(1, new String[]{"view_chat_bar_scene_no_relation"}, new int[]{2}, new int[]{R.layout.view_chat_bar_scene_no_relation});
        // Views without binding tags are found by id. Each put maps a resource id to the array
        // index the private constructor reads; for example, R.id.iv_follow lands at 7 and becomes
        // followButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_connect, 3);
        sViewsWithIds.put(R.id.iv_message, 4);
        sViewsWithIds.put(R.id.ll_video, 5);
        sViewsWithIds.put(R.id.tv_video, 6);
        sViewsWithIds.put(R.id.iv_follow, 7);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // 0x1: included scene changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated root to fill the eight-entry array, then hands it to the private
     * constructor for unpacking.
     */
    public FragmentChatBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChatBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field id 0, which onFieldChange maps to the
        // included scene. The slots are unpacked out of index order to match the base constructor:
        // 1 is the container, 2 the scene, 7 follow, 4 message, 3 connect, 5 the video layout and
        // 6 the video text.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[1]
                , (com.lorvavan.chat.databinding.ViewChatBarSceneNoRelationBaseBinding) bindings[2]
                , (com.lorvavan.chat.ui.widgets.like.LikeButton) bindings[7], (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[3], (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        // Clears the tag mapBindings used to locate the container, leaving the view's tag free.
        this.container.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be recovered from the
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled bind pass sees a
        // complete binding.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing, which drops any pending scene-change bit. It
     * also invalidates the included scene so both bindings rebind together, and requestRebind then
     * schedules executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        noRelationScene.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's flags are non-zero or while the included scene still has
     * work. Its own flags are read under the lock first, and the scene is queried outside it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noRelationScene.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as set and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags under the lock, then runs the included scene's pending bindings. Nothing
     * else in this layout is bound from data.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noRelationScene);
    }

    /**
     * Only local field 0, the included scene, is handled; any other id returns false, and no
     * rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNoRelationChanged((ViewChatBarSceneNoRelationBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the scene sets bit 0x1 and returns true, which asks for a rebind. Any
     * other field id returns false and leaves the flags untouched.
     */
    private boolean onNoRelationChanged(ViewChatBarSceneNoRelationBaseBinding noRelationScene, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
