/*
 * Binds a received sticker message in the video chat. Both onBindViewHolder and bindItem route to
 * one private method, which runs the base binding and then loads the message's stickerUrl into
 * ivEmoji.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ReceivedEmojiItemBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

class ReceivedEmojiViewBinder extends BaseItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.video_received_emoji_item_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The cast assumes the holder came from this binder's layout, so that its binding is a
        // ReceivedEmojiItemBinding with an ivEmoji view. Any other holder would fail when the
        // binding is accessed.
        bindReceivedEmoji((BindingViewHolder<ReceivedEmojiItemBinding>) viewHolder,
                (SystemInfoMessage) item);
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item) {
        bindReceivedEmoji(holder, (SystemInfoMessage) item);
    }

    private void bindReceivedEmoji(BindingViewHolder<ReceivedEmojiItemBinding> holder,
                                   SystemInfoMessage item) {
        super.bindItem(holder, item);
        GlideUtils.loadImage(holder.binding.ivEmoji, item.stickerUrl);
    }

    public int getCount() {
        return 0;
    }

}
