package com.lorvavan.chat.databinding;

import android.view.View;

import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.mumu.videochat.india.R;

/**
 * Binds a conversation row to a ConversationItem and shows the badge only while the item has
 * unread messages. setVariable accepts id 38, stores the item, sets flag 0x1, notifies listeners
 * and requests a rebind. invalidateAll sets flag 0x2 instead. executeBindings copies and clears
 * the flags under the lock, and if either bit is set it reads unreadCount and sets the badge
 * visibility. The other views are only found and cast, with no expression bound to them.
 */
public final  class MessageItemBinding extends com.lorvavan.chat.databinding.MessageItemBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the root frame and the badge text, are not listed here; the constructor
        // clears the tags on those two views.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.last_message, 4);
        sViewsWithIds.put(R.id.message_time, 5);
    }

    public MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class order: root (slot 0), icon (slot 2), last message (slot 4), time (slot 5),
        // badge (slot 1), name (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot.setTag(null);
        this.mBadgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is the invalidate-all bit; the item bit stays clear, but executeBindings
                // tests the mask 0x3, so either bit updates the badge.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // Any other id leaves mItem as it is and returns false.
        if (38 == variableId) {
            // A value that is not a ConversationItem throws ClassCastException here; null is
            // accepted and later hides the badge.
            this.mItem = (ConversationItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setVariable during the rest of this
            // run sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationItem item = this.mItem;
        int badgeVisibility = 0;
        int unreadCount = 0;
        boolean noUnread = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // A null item leaves unreadCount at 0, which hides the badge.
                    unreadCount = item.unreadCount;
                }

                // Example: unreadCount 3 gives noUnread false and VISIBLE, while 0 gives
                // INVISIBLE. Only exactly 0 counts as none, so a negative count shows the badge.
                noUnread = (unreadCount) == (0);

            if((dirtyFlags & 0x3L) != 0) {
                if(noUnread) {
                        // Records the chosen branch in the local copy only: 0x8 when nothing is
                        // unread, 0x4 otherwise.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the badge keeps its space but is hidden when nothing is unread
            if(noUnread) {
                    badgeVisibility = View.INVISIBLE;
            }
            else {
                    badgeVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When neither 0x1 nor 0x2 was set, the badge keeps whatever visibility it already
            // had.
            this.mBadgeView.setVisibility(badgeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.unreadCount == 0 ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): item.unreadCount == 0 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
