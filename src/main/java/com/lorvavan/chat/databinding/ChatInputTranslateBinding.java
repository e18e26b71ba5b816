package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Binds the chat input layout that has translate, video and sticker buttons, with no variables or
 * bound expressions. mapBindings fills a 12-slot array, and the private constructor casts every
 * slot, the root LinearLayout in slot 0 included, onto ChatFooterBinding's parameters. A single
 * dirty flag, 0x1, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the object's lock.
 */
public final  class ChatInputTranslateBinding extends com.lorvavan.chat.databinding.ChatFooterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven ids take slots 1 to 11, and slot 0 is the root, which gives the array size of 12.
        sViewsWithIds.put(R.id.toggle_btn, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.talk, 3);
        sViewsWithIds.put(R.id.send, 4);
        sViewsWithIds.put(R.id.translate, 5);
        sViewsWithIds.put(R.id.voice, 6);
        sViewsWithIds.put(R.id.keyboard, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.picture, 9);
        sViewsWithIds.put(R.id.gift, 10);
        sViewsWithIds.put(R.id.sticker, 11);
    }

    public ChatInputTranslateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatInputTranslateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches ChatFooterBinding's parameters: edit_text (slot 2) comes first, gift
        // (slot 10) second, and the root LinearLayout (slot 0) fourth. Most of these are
        // ImageButtons, so a swapped slot still runs but wires a field to the wrong button.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.lorvavan.chat.utility.SwitchButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            );
        // mRootLayout is a ChatFooterBinding field; its tag is cleared before setRootTag runs.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind right after the flag is set to 0x1.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // The call returns true for any id, even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A run has no expressions to apply, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
