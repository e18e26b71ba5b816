/*
 * Builds the view references for a pager screen that includes a nested layout with its own
 * binding, and keeps that child in step with this one. The root's include fills slot 1 with an
 * EmojiUnlockBinding, which the base constructor registers as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the child, and a whole-object change
 * reported by the child sets bit 0x1 here.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class EmojiUnlockPagerBinding extends IndicatorPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0, the root, and its binding goes into slot 1; the two ids
        // below take slots 2 and 3, so all four fit the size 4 used here and in mapBindings.
        sIncludes.setIncludes(0
            ,new String[]{"layout_emoji_unlock"}
            ,new int[]{1}
            ,new int[]{R.layout.layout_emoji_unlock});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.ci_indicator, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public EmojiUnlockPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmojiUnlockPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included binding, which
        // onFieldChange routes to onChangeEmojiUnlock.
        super(bindingComponent, root, 1
            , (me.relex.circleindicator.CircleIndicator) bindings[3]
            , (com.lorvavan.chat.databinding.EmojiUnlockBinding) bindings[1]
            , (com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascading the invalidation makes the child redo all of its own bindings too, not just
        // this parent.
        mEmojiUnlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still counts as pending while the child has work, even with its own flags at
        // zero.
        if (mEmojiUnlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmojiUnlock((com.lorvavan.chat.databinding.EmojiUnlockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmojiUnlock(com.lorvavan.chat.databinding.EmojiUnlockBinding EmojiUnlock, int fieldId) {
        // field id 0: every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mEmojiUnlock);
    }
    // 0x1L: included emoji unlock layout changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
