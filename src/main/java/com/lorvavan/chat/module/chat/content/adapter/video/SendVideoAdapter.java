/*
 * Binds a sent video message to its chat row synchronously, with no lookup or download. The
 * current user's avatar URL is handed to the binding, the send-state view is updated, and
 * listeners are attached straight away. Because nothing is asynchronous, no map from row to
 * message is kept. A later bind simply replaces the listeners.
 */
package com.lorvavan.chat.module.chat.content.adapter.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.SendMediaBindingBase;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendVideoAdapter
        extends BaseMessageViewHolder
{

    /**
     * data must be a LoadMessage and the binding a SendMediaBindingBase, or the casts throw.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        bindMessage((BindingViewHolder<SendMediaBindingBase>) holder, ((LoadMessage) data));
    }

    @Override
    public final void bind(BindingViewHolder holder, Object data) {
        bindMessage(holder, ((LoadMessage) data));
    }

    public SendVideoAdapter(MessageItemListener listener) {
        super(listener);
    }

    private void bindMessage(final BindingViewHolder<SendMediaBindingBase> viewHolder, final LoadMessage message) {
        super.bindMessage(viewHolder, message);
        // The current user's avatar URL reaches the binding through setText.
        viewHolder.binding.setText(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        viewHolder.binding.sendState.updateMessageState(message, itemClickListener);

        viewHolder.binding.mediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // This passes the tapped media view itself, not the row's item view, and puts
                    // no holder in any tag.
                    itemClickListener.onItemChildClick(message, v);
                }
            }
        });

        viewHolder.binding.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here a tap on the bubble opens the user's own profile.
                openSelfProfile(v.getContext());
            }
        });

        viewHolder.binding.mediaView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemChildLongClick(message, view);
                }
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });
    }

    /**
     * Returns 61 as this adapter's view type.
     */
    @Override
    public final int getViewType() {
        return 61;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_video;
    }
}
