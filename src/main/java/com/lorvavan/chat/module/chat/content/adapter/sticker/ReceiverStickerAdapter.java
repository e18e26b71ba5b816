/*
 * Binds a received sticker message into its chat row. Both bind entry points cast their arguments
 * and hand off to one private method. That method applies the shared base message binding first,
 * then sends taps on the sticker view to the peer's profile and bubble long presses to the item
 * listener, and finally loads the current avatar into the sticker view.
 */
package com.lorvavan.chat.module.chat.content.adapter.sticker;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ReceiverStickerItemBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class ReceiverStickerAdapter extends BaseMessageViewHolder {

    public ReceiverStickerAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_sticker;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        // The row must hold a BindingViewHolder and the item must be a SystemInfoMessage; anything
        // else throws ClassCastException here.
        bindStickerItem((BindingViewHolder) viewHolder, (SystemInfoMessage) message);
    }

    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindStickerItem(viewHolder, (SystemInfoMessage) message);
    }

    private void bindStickerItem(BindingViewHolder<ReceiverStickerItemBinding> viewHolder,
                                 SystemInfoMessage message) {
        super.bindMessage(viewHolder, message);
        viewHolder.binding.sticker.setOnClickListener(v -> openPeerProfile(v.getContext()));
        viewHolder.binding.bubble.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            // Returning false leaves the long press unconsumed, so Android does not treat it as
            // handled; when the listener is null the callback is simply skipped.
            return false;
        });
        bindCurrentAvatar(viewHolder.binding.sticker);
    }

}
