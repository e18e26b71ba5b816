/*
 * Binds a sent sticker message into its chat row. The two bind entry points cast their arguments
 * and delegate to one private method. It runs the base message binding, passes the current user's
 * avatar URL into the binding's text variable and lets the send-state view refresh from the
 * message and item listener. It also opens the user's own profile on a bubble tap and forwards
 * avatar long presses to the listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.sticker;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.SendTextBubbleBindingBase;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendStickerAdapter extends BaseMessageViewHolder {

    public SendStickerAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_sticker;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        bindStickerItem((BindingViewHolder) viewHolder, (SystemInfoMessage) message);
    }

    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindStickerItem(viewHolder, (SystemInfoMessage) message);
    }

    private void bindStickerItem(BindingViewHolder<SendTextBubbleBindingBase> holder, SystemInfoMessage message) {
        super.bindMessage(holder, message);
        // currentUser() is read on each bind, so the row gets the avatar URL held at bind time.
        holder.binding.setText(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message, itemClickListener);
        holder.binding.bubble.setOnClickListener(v -> openSelfProfile(v.getContext()));
        holder.binding.avatar.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            // Returning false leaves the event unconsumed, so a click listener on the avatar, if
            // one is set, would still run when the finger lifts.
            return false;
        });
    }

}
