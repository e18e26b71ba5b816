/*
 * Binds the sender's gift row for a TranslatableMessage. giftId is copied into propId, the message
 * goes through LiveUtils.fillPropItemModel, and the filled item plus the current user's avatar are
 * bound to the layout, while the send-state view gets the raw message. A bubble tap forwards the
 * raw message and a long press forwards the filled item to the base class's MessageItemListener;
 * an avatar tap calls openSelfProfile.
 */
package com.lorvavan.chat.module.chat.content.adapter.gift;

import com.lorvavan.chat.databinding.BaseSendGiftBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendGiftAdapter extends BaseMessageViewHolder<BaseSendGiftBinding, TranslatableMessage> {

    @Override
    public int getViewType() {
        return 0;
    }

    public SendGiftAdapter(MessageItemListener messageItemListener) {
        super(messageItemListener);
    }

    @Override
    public void bindMessage(BindingViewHolder<BaseSendGiftBinding> holder, TranslatableMessage message) {
        super.bindMessage(holder, message);

        message.propId = message.giftId;
        TranslatableMessage item = (TranslatableMessage) LiveUtils.fillPropItemModel(message);
        holder.binding.setMessage(item);
        // The avatar is the current user's, read from ChatSdk on every bind rather than from the
        // message.
        holder.binding.setImageUrl(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        holder.binding.sendStateView.updateMessageState(message, itemClickListener);

        // single click
        holder.binding.bubbleLayout.setOnClickListener(view -> {
            // With no listener in the base class, bubble taps and long presses do nothing; the
            // avatar tap still works.
            if (itemClickListener != null) {
                itemClickListener.onItemChildClick(message,view);
            }
        });

        // long click
        holder.binding.bubbleLayout.setOnLongClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(item,view);
            }
            // Returning true consumes the long click, so the single-click listener does not
            // fire on release.
            return true;
        });

        // avatar
        holder.binding.avatarImage.setOnClickListener(view -> {
            openSelfProfile(view.getContext());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_gift;
    }
}
