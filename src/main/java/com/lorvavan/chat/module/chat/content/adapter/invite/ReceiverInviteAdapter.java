/*
 * Binds an incoming invite row for a PictureMessage. The avatar comes from bindCurrentAvatar and
 * opens the peer profile when tapped. The card forwards taps to the shared item listener, and its
 * text view forwards long presses. All three listeners are set again on each bind, so a recycled
 * row does not keep callbacks tied to an earlier message.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ReceiverInviteBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class ReceiverInviteAdapter extends BaseMessageViewHolder {

    public ReceiverInviteAdapter(final MessageItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_chat_invite;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder,
                                     Object message) {
        // Items must be PictureMessage instances; any other type fails this cast.
        PictureMessage msg = (PictureMessage) message;
        bind((BindingViewHolder) holder, msg);

    }

    @Override
    public final void bind(final BindingViewHolder holder, final Object message) {
        final PictureMessage msg = (PictureMessage) message;
        super.bind(holder, msg);
        bindReceiverInvite(holder, msg);
    }

    private void bindReceiverInvite(final BindingViewHolder<ReceiverInviteBinding> holder,
                                    final PictureMessage msg) {
        bindCurrentAvatar(holder.binding.ivAvatar);
        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPeerProfile(v.getContext());
            }
        });
        holder.binding.tvMessage.setText(msg.text);
        holder.binding.cardInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener) {
                    // The whole row view is passed rather than the tapped card, so the listener
                    // receives the row.
                    itemClickListener.onItemChildClick(msg, holder.itemView);
                }
            }
        });
        holder.binding.cardInviteText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemChildLongClick(msg, v);
                }
                // Returning false reports the long press as not consumed, unlike the manager row,
                // which returns true.
                return false;
            }
        });
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
