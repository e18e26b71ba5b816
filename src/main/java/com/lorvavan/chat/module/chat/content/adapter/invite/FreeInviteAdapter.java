/*
 * Renders a free-invite message row: the text is a localized string filled with the manager name
 * from AccountUtils.refresh(), and the invite button reports taps to the shared item listener.
 * bindViewHolder and bind both cast the item to IntMessage and run the base binding before the
 * invite-specific one.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.InviteCardBaseBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class FreeInviteAdapter extends BaseMessageViewHolder {

    @Override
    public final int getLayoutId() {
        return R.layout.free_invite_message_item;
    }

    public FreeInviteAdapter(final MessageItemListener listener) {
        super(listener);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder,
                                     Object message) {
        // Any item that is not an IntMessage throws ClassCastException here, and bind applies the
        // same cast.
        IntMessage msg = (IntMessage) message;
        bind((BindingViewHolder) holder, msg);
    }

    @Override
    public final void bind(BindingViewHolder holder, final Object message) {
        final IntMessage msg = (IntMessage) message;
        super.bind(holder, msg);
        bindFreeInvite(holder, msg);
    }

    private void bindFreeInvite(BindingViewHolder<InviteCardBaseBinding> holder,
                                final IntMessage msg) {
        // The manager name fills the placeholder of free_invite_message, and none of the message's
        // own fields are used for this text.
        holder.binding.tvMessage.setText(App.getInstance().getResources().getString(
                R.string.free_invite_message, AccountUtils.refresh().getManagerName()));
        holder.binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap is dropped; otherwise the listener gets the message
                // and the tapped button.
                if (null != itemClickListener) {
                    itemClickListener.onItemChildClick(msg, view);
                }
            }
        });
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
