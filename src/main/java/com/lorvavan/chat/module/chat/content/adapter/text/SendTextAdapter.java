/*
 * Binds a sent, translatable text message into its chat row. Both bind entry points cast their
 * arguments and delegate to one private method. It runs the base message binding, passes the
 * current user's avatar URL into the binding's text variable and refreshes the send-state view
 * from the message and item listener. It also opens the user's own profile on a bubble tap and
 * forwards long presses on the text view to the listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.text;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.SendTextViewBindingBase;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendTextAdapter extends BaseMessageViewHolder {

    public SendTextAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_text;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        bindTextItem((BindingViewHolder) viewHolder, (TranslatableBaseMessage) message);
    }

    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindTextItem(viewHolder, (TranslatableBaseMessage) message);
    }

    private void bindTextItem(BindingViewHolder<SendTextViewBindingBase> holder,
                              TranslatableBaseMessage message) {
        super.bindMessage(holder, message);
        holder.binding.setText(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message, itemClickListener);
        holder.binding.bubble.setOnClickListener(v -> openSelfProfile(v.getContext()));
        holder.binding.textView.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            // Returning false leaves the long press unconsumed, so a click handler on the text
            // view, if one is set, still runs on release; a null listener skips the callback.
            return false;
        });
    }

}
