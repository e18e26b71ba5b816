/*
 * Binds a chat layout that wraps one included layout inside a shadow container. The public
 * constructor maps 23 view slots, and the private one hands them to the base class, keeps the
 * shadow container itself, clears binding tags and calls invalidateAll. With no variables of its
 * own, the binding's dirty bits only record a full invalidate (0x2) or a change in the included
 * remainDialog binding (0x1). Each lifecycle method handles its own bits and then forwards to
 * remainDialog, so the nested layout binds in the same pass.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;
import com.ytjojo.shadowlayout.ShadowLayout;

public final class UserChatBinding extends ChatActivityBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    
    static {
        // The 23 slots must match the count passed to mapBindings below; the include is found
        // inside the view at slot 1 and stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(
                1,
                new String[]{"consume_free_message_remain_dialog"},
                new int[]{2},
                new int[]{R.layout.consume_free_message_remain_dialog});
        // Ids map to slots 3 to 22; each number must agree with the cast at the same index in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.chat_footer, 5);
        sViewsWithIds.put(R.id.float_layout, 6);
        sViewsWithIds.put(R.id.chat_header, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.gift_sticker_content, 9);
        sViewsWithIds.put(R.id.chat_gift, 10);
        sViewsWithIds.put(R.id.chat_sticker, 11);
        sViewsWithIds.put(R.id.recording_state_view, 12);
        sViewsWithIds.put(R.id.gesture_view, 13);
        sViewsWithIds.put(R.id.recordIconIv, 14);
        sViewsWithIds.put(R.id.recordPromptTv, 15);
        sViewsWithIds.put(R.id.count_down_view, 16);
        sViewsWithIds.put(R.id.count_down_time, 17);
        sViewsWithIds.put(R.id.webp_anim_view, 18);
        sViewsWithIds.put(R.id.hollow_layout1, 19);
        sViewsWithIds.put(R.id.hollow_layout2, 20);
        sViewsWithIds.put(R.id.transition_guide, 21);
        sViewsWithIds.put(R.id.guide_text, 22);
    }
    
    /**
     * The shadow container at slot 1 is not among the base class's fields, so it is kept here so
     * its tag can be cleared.
     */
    private final ShadowLayout shadowLayout;
    
    public UserChatBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private UserChatBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Local field count 1 pairs with the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorvavan.chat.module.chat.footer.MessageChatUserFooter) bindings[5]
            , (com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView) bindings[10]
            , (com.lorvavan.chat.module.chat.header.MessageChatHeader) bindings[7]
            , (com.lorvavan.chat.module.chat.footer.sticker.EmojisView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.lorvavan.chat.ui.widgets.FloatLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[19]
            , (com.lorvavan.chat.ui.widgets.HollowLayout) bindings[20]
            , (com.lorvavan.chat.databinding.ConsumeFreeMessageRemainDialogBinding) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (com.lorvavan.chat.module.chat.content.MessageChatRecycleView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Space) bindings[8]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[18]
            );
        this.shadowLayout = (ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        // rootLayout, from slot 0, is a base class field; its tag is cleared like the shadow
        // container's before the root tag is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views refresh in the same pass.
        remainDialog.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remainDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist here, yet every id is reported as set.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in the include with field id 0 sets bit 0x1 and returns true so a
                // rebind is requested; other field ids return false.
                return onRemainDialogChanged((com.lorvavan.chat.databinding.ConsumeFreeMessageRemainDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRemainDialogChanged(
            final ConsumeFreeMessageRemainDialogBinding RemainDialog, final int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read because no view in this layout depends on
            // them; the only work is the nested pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(remainDialog);
    }
}
