/*
 * Binds a received gift row for a TranslatableMessage. giftId is copied into propId before the
 * message goes through LiveUtils.fillPropItemModel, whose result, cast back to
 * TranslatableMessage, is bound to the layout. Taps and long presses on the content view forward
 * that filled item to the base class's MessageItemListener, and an avatar tap calls
 * openPeerProfile.
 */
package com.lorvavan.chat.module.chat.content.adapter.gift;

import com.lorvavan.chat.databinding.ReceiverGiftItemBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class ReceiverGiftAdapter extends BaseMessageViewHolder<ReceiverGiftItemBinding, TranslatableMessage> {

    @Override
    public int getViewType() {
        return 0;
    }

    public ReceiverGiftAdapter(MessageItemListener messageItemListener) {
        super(messageItemListener);
    }

    @Override
    public void bindMessage(BindingViewHolder<ReceiverGiftItemBinding> holder, TranslatableMessage message) {
        super.bindMessage(holder, message);

        message.propId = message.giftId;
        TranslatableMessage item = (TranslatableMessage) LiveUtils.fillPropItemModel(message);
        // Listeners are replaced on each bind, so after recycling they carry the item from this
        // bind, not an earlier row's.
        holder.binding.setMessage(item);

        // single click
        holder.binding.contentView.setOnClickListener(view -> {
            // When the base class holds no listener, taps and long presses are ignored; the avatar
            // tap below does not depend on it.
            if (itemClickListener != null) {
                itemClickListener.onItemChildClick(item,view);
            }
        });

        // avatar
        holder.binding.avatar.setOnClickListener(view -> {
            openPeerProfile(view.getContext());
        });

        // long click
        holder.binding.contentView.setOnLongClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(item,view);
            }
            // Returning true consumes the long click, so the single-click listener does not
            // fire on release.
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_gift;
    }
}
