/*
 * Binds an outgoing invite row for a PictureMessage. The sender avatar URL is taken from the chat
 * SDK's current user and passed to the layout through its data-binding variable. The message text
 * is shown with a long-press hook. Unlike the incoming row, no tap listener is set, so only long
 * presses reach the item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.BaseSendTextBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendInviteAdapter extends BaseMessageViewHolder {

    public SendInviteAdapter(final MessageItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_chat_invite;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder,
                                     Object message) {
        PictureMessage msg = (PictureMessage) message;
        bind((BindingViewHolder) holder, msg);
    }

    @Override
    public final void bind(BindingViewHolder holder, final Object message) {
        final PictureMessage msg = (PictureMessage) message;
        super.bind(holder, msg);
        bindSendInvite(holder, msg);
    }

    private void bindSendInvite(BindingViewHolder<BaseSendTextBinding> holder,
                                final PictureMessage msg) {
        // The avatar is read from the current user at bind time, not from the message, so every
        // row of this type shows the same account's picture.
        holder.binding.setImageUrl(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        holder.binding.textView.setText(msg.text);
        holder.binding.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemChildLongClick(msg, v);
                }
                // The long press is left unconsumed, and the listener call is skipped when none is
                // set.
                return false;
            }
        });
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
