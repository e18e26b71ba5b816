/*
 * Binds a received video-call record into its chat row. After the base message binding, the
 * private method picks an icon, a label and a text colour from the message's callStatus. It then
 * sends taps on the user icon to the peer's profile and long presses on the bubble layout to the
 * item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.videocall;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.BaseReceiverMessageBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AgeUtils;
import com.mumu.videochat.india.R;

public class ReceiverVideoCallAdapter extends BaseMessageViewHolder {

    public ReceiverVideoCallAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_video_call;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        // Raw casts: a holder that is not a BindingViewHolder, or an item that is not a
        // DemandGiftMessage, throws ClassCastException.
        bindVideoCallItem((BindingViewHolder) viewHolder, (DemandGiftMessage) message);
    }
    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindVideoCallItem(viewHolder, (DemandGiftMessage) message);
    }

    private void bindVideoCallItem(BindingViewHolder<BaseReceiverMessageBinding> holder, DemandGiftMessage message) {
        super.bindMessage(holder, message);

        int status = message.callStatus;
        switch (status) {
            // Status 0 shows the connected icon and a black label. The formatted duration is
            // appended straight after the connected string, with no separator added here.
            case 0: {
                holder.binding.video.setImageResource(R.drawable.video_time);
                holder.binding.receiverText.setText(
                        holder.itemView.getContext().getResources().getString(R.string.connected)+
                       AgeUtils.formatDuration(message.duration));
                holder.binding.receiverText.setTextColor(Color.BLACK);
                break;
            }
            // Statuses 1 and 2 share one branch and both render as a missed call in the delete
            // colour. Any other status matches no case and leaves the icon, text and colour as
            // they were last set on this view.
            case 1:
            case 2: {
                holder.binding.video.setImageResource(R.drawable.un_connection);
                holder.binding.receiverText.setText(
                        holder.itemView.getContext().getResources().getString(R.string.missed_calls));
                holder.binding.receiverText.setTextColor(holder.binding.getRoot().getContext()
                        .getResources().getColor(R.color.delete_conversation_bg_color));
                break;
            }
        }
        holder.binding.userIconView.setOnClickListener(v -> openPeerProfile(v.getContext()));
        holder.binding.bubbleLayout.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            return false;
        });
    }

}
