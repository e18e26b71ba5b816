/*
 * Binds the sender's gift-request row for a VoiceMessage. After giftId is copied into propId and
 * the message goes through LiveUtils.fillPropItemModel, the layout gets the raw message and the
 * current user's avatar, while the send-state view gets the filled item. Taps and long presses on
 * the bubble forward the raw message to the base class's MessageItemListener, and an avatar tap
 * calls openSelfProfile.
 */
package com.lorvavan.chat.module.chat.content.adapter.gift;

import com.lorvavan.chat.databinding.BaseSendAskForBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendDemandGiftAdapter extends BaseMessageViewHolder<BaseSendAskForBinding, VoiceMessage> {

    @Override
    public int getViewType() {
        return 0;
    }

    public SendDemandGiftAdapter(MessageItemListener messageItemListener) {
        super(messageItemListener);
    }

    @Override
    public void bindMessage(BindingViewHolder<BaseSendAskForBinding> holder, VoiceMessage message) {
        super.bindMessage(holder, message);
        message.propId = message.giftId;
        VoiceMessage item = (VoiceMessage) LiveUtils.fillPropItemModel(message);
        holder.binding.setMessage(message);
        // The avatar URL is read from ChatSdk's current user on each bind, so a changed avatar
        // appears once the row rebinds.
        holder.binding.setImageUrl(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        // The state view receives the same itemClickListener that the bubble handlers below use.
        holder.binding.sendStateView.updateMessageState(item, itemClickListener);

        // single click
        holder.binding.bubbleLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildClick(message,view);
            }
        });

        // long click
        holder.binding.bubbleLayout.setOnLongClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message,view);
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
        return R.layout.chat_item_send_demand_gift;
    }
}
