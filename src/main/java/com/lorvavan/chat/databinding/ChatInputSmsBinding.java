package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Binds the chat input layout that has an SMS countdown view, with no variables or bound
 * expressions. mapBindings fills a 13-slot array from the root. The private constructor casts
 * twelve of those slots onto ChatAnchorFooterBinding's parameters and keeps slot 0, the root
 * LinearLayout, in its own field. One dirty flag, 0x1, marks a pending rebind: invalidateAll sets
 * it and executeBindings clears it, both under the object's lock.
 */
public final  class ChatInputSmsBinding extends com.lorvavan.chat.databinding.ChatAnchorFooterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12, which leaves slot 0 for the root and makes the array size
        // 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sms_count_down_view, 1);
        sViewsWithIds.put(R.id.message_control, 2);
        sViewsWithIds.put(R.id.ic_divide, 3);
        sViewsWithIds.put(R.id.toggle_btn, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.send, 6);
        sViewsWithIds.put(R.id.talk, 7);
        sViewsWithIds.put(R.id.voice, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.sticker, 10);
        sViewsWithIds.put(R.id.picture, 11);
        sViewsWithIds.put(R.id.gift, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ChatInputSmsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatInputSmsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: edit_text (slot 5)
        // comes first and gift (slot 12) second. Swapping two ImageButton slots would still
        // compile and run, but would attach fields to the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.lorvavan.chat.ui.widgets.SMSCountDownView) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.lorvavan.chat.utility.SwitchButton) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            );
        // The root LinearLayout is not passed to the superclass, so this binding keeps it itself;
        // a root of any other type fails this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 in place of the all-ones start value and schedules the first
        // rebind.
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, yet the call returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a run only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
