/*
 * Binds an AnimatedMessage to a receiver audio row. It hides the duration label until the audio
 * has been played, fills it with the formatted length, and picks a mirrored bubble for
 * right-to-left layouts. A long bit set records what is stale: 0x1 means the item changed and 0x2
 * means everything must be rebound. setVariable and invalidateAll set bits and request a rebind,
 * and executeBindings later takes and clears the bits under the object lock, then touches only the
 * views whose inputs are dirty. The constructor calls invalidateAll, so the first pass always sets
 * the background and the duration views.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class ReceiverAudioItemBinding extends BaseReceiverAudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id and placed at the given slot of the bindings array; the
     * other slots come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.player, 5);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReceiverAudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots: root, bubble, duration text, duration container, user icon and
        // player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReceiverAudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (ImageView) bindings[5], (View) bindings[3]
                , (TextView) bindings[2], (RoundedImageView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Tagged views have their binding tags cleared once mapped, so the tags do not remain on
        // the views after lookup.
        this.rootLayout.setTag(null);
        this.bubbleLayout.setTag(null);
        this.durationContainer.setTag(null);
        this.durationText.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it also covers the item views because their mask below
            // is 0x3.
            dirtyFlags = 0x2L;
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
        // Only variable id 32 is accepted; any other id returns false so the caller knows it was
        // not consumed.
        if (32 == variableId) {
            this.item = (com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage) variable;
            synchronized (this) {
                // Setting only bit 0x1 rebinds the duration views on the next pass but leaves the
                // background alone.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemGetDuration = null;
        int durationContainerGoneAndItemUnplayedItemDurationContainerVisible = 0;
        boolean itemUnplayed = false;
        com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage Item = this.item;

        long dirtyFlagsa2 = dirtyFlags & 0x2L;
        if (dirtyFlagsa2 != 0) {

            if (dirtyFlagsa2 != 0) {
                if (NetworkUtils.isRtl()) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Mask 0x3 is true for an item change or a full rebind; for example setVariable alone
        // gives 0x1, which passes here but fails the 0x2 background check below.
        long dirtyFlagsa31 = dirtyFlags & 0x3L;
        if (dirtyFlagsa31 != 0) {
            long ItemDuration = 0;
            // With a null item, itemUnplayed stays false and the length stays 0, so the container
            // is visible and shows the formatted zero duration.
            if (Item != null) {
                itemUnplayed = !Item.isPlayed;
                ItemDuration = Item.audioLength;
            }
            if (dirtyFlagsa31 != 0) {
                if (itemUnplayed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // An unplayed item hides the duration container; once isPlayed is true it becomes
            // visible again on the next rebind.
            durationContainerGoneAndItemUnplayedItemDurationContainerVisible = itemUnplayed ? View.GONE : View.VISIBLE;
            itemGetDuration = AgeUtils.formatDuration(ItemDuration);
        }
        // Only a full rebind resets the background, so a layout direction change takes effect
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // mirrored bubble for right-to-left layouts
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleLayout, getDrawableFromResource(this.bubbleLayout,
                    NetworkUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.durationContainer.setVisibility(durationContainerGoneAndItemUnplayedItemDurationContainerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemGetDuration);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
