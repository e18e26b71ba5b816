/*
 * Binds a sent video-call record into its chat row. The private method runs the base message
 * binding and wires the bubble to the user's own profile. It sends the send-state view's tap and
 * long press to the item listener and writes a status label chosen from callStatus. Last, it
 * passes the current user's avatar URL into the binding.
 */
package com.lorvavan.chat.module.chat.content.adapter.videocall;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ReceiveVideoBindingBase;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AgeUtils;
import com.mumu.videochat.india.R;

public class SendVideoCallAdapter extends BaseMessageViewHolder {

    public SendVideoCallAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_video_call;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        // Either entry point throws ClassCastException unless the holder is a BindingViewHolder
        // and the item is a DemandGiftMessage.
        bindVideoCallItem((BindingViewHolder) viewHolder, (DemandGiftMessage) message);
    }

    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindVideoCallItem(viewHolder, (DemandGiftMessage) message);
    }

    private void bindVideoCallItem(BindingViewHolder<ReceiveVideoBindingBase> holder, DemandGiftMessage message) {
        super.bindMessage(holder, message);
        holder.binding.bubble.setOnClickListener(v -> openSelfProfile(v.getContext()));
        holder.binding.sendState.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildClick(message, v);
            }
        });

        holder.binding.sendState.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            // Returning true consumes the long press, so the send-state tap handler does not also
            // fire on release.
            return true;
        });

        // Unlike the received row, statuses 1 and 2 get distinct labels (canceled and no answer),
        // and no icon or colour is set. Status 0 appends the formatted duration to the connected
        // label, and any other status leaves the text unchanged.
        int status = message.callStatus;
        switch (status) {
            case 0: {
                holder.binding.textView.setText(
                        holder.itemView.getContext().getResources().getString(R.string.connected)+
                                AgeUtils.formatDuration(message.duration));
                break;
            }
            case 1: {
                holder.binding.textView.setText(holder.itemView.getContext().getResources().getString(R.string.canceled));
                break;
            }
            case 2: {
                holder.binding.textView.setText(holder.itemView.getContext().getResources().getString(R.string.no_answer));
                break;
            }
        }
        holder.binding.setText(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
    }
}
