/*
 * Binds a received gift-request row for a VoiceMessage. The message's giftId is copied into
 * propId, the message goes through LiveUtils.fillPropItemModel, and the result is bound to the
 * layout. Taps and long presses on the content view are forwarded with the original message to the
 * MessageItemListener held by the base class. An avatar tap calls the base class's
 * openPeerProfile.
 */
package com.lorvavan.chat.module.chat.content.adapter.gift;

import com.lorvavan.chat.databinding.ReceiverDemandGiftItemBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class ReceiverDemandGiftAdapter extends BaseMessageViewHolder<ReceiverDemandGiftItemBinding, VoiceMessage> {

    @Override
    public int getViewType() {
        return 0;
    }

    public ReceiverDemandGiftAdapter(MessageItemListener messageItemListener) {
        super(messageItemListener);
    }

    @Override
    public void bindMessage(BindingViewHolder<ReceiverDemandGiftItemBinding> holder, VoiceMessage message) {
        super.bindMessage(holder, message);

        message.propId = message.giftId;
        // The result is cast back to VoiceMessage, so the call must return that type or a
        // ClassCastException is thrown.
        VoiceMessage item = (VoiceMessage) LiveUtils.fillPropItemModel(message);
        // The listeners below are set again on every bind and replace the previous ones, so a
        // recycled row reports this bind's message.
        holder.binding.setMessage(item);

        // single click
        holder.binding.contentView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildClick(message,view);
            }
        });

        // avatar
        holder.binding.avatar.setOnClickListener(view -> {
            openPeerProfile(view.getContext());
        });

        // long click
        holder.binding.contentView.setOnLongClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message,view);
            }
            // Returning true consumes the long click, so lifting the finger does not fire the
            // single-click listener.
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_demand_gift;
    }
}
