/*
 * Binds a receiver video row: it loads the avatar of the message currently selected in the
 * ChatManager singleton and picks a mirrored bubble for right-to-left layouts. The views come from
 * the layout through mapBindings and are handed to the BaseReceiverMessageBinding constructor. Bit
 * 0x4 is the full-rebind bit set by invalidateAll, and executeBindings rebinds both views only
 * when it is present. A user profile change is routed through onFieldChange to a handler that sets
 * bit 0x1.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class ReceiverVideoItemBinding extends BaseReceiverMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The video image and receiver text are found by id at slots 3 and 4; the root, avatar and
        // bubble come from binding tags at slots 0 to 2.
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.receiver_text, 4);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReceiverVideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReceiverVideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1,
                (TextView) bindings[4], (RoundedImageView) bindings[1], (ImageView) bindings[3]
                , (LinearLayout) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userIconView.setTag(null);
        this.bubbleLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The constructor ends here, so the first pass loads the avatar and sets the bubble
            // background.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            // Stores the item and returns true; any id other than 32 returns false.
            item = (com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed UserProfile; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onUserProfileChanged((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onUserProfileChanged(UserProfile object, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and returns true, telling ViewDataBinding that a rebind is
            // needed; other field ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a concurrent change from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long dirtyFlagsa4 = dirtyFlags & 0x4L;
        if (dirtyFlagsa4 != 0) {

            if (dirtyFlagsa4 != 0) {
                if (ChatManager.getInstance().selectedMessage == null) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            if ((dirtyFlags & 0x4L) != 0) {
                if (NetworkUtils.isRtl()) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The avatar url is read from the singleton at bind time, not from the item, and null
            // is passed when there is no selected message or it has no profile.
            BindingAdapters.loadImage(this.userIconView, ChatManager.getInstance().selectedMessage == null || ChatManager.getInstance().selectedMessage.profile == null ? null : ChatManager.getInstance().selectedMessage.profile.getAvatarUrl());
            // mirrored bubble for right-to-left layouts
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleLayout, getDrawableFromResource(this.bubbleLayout,
                    NetworkUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
    }
}
