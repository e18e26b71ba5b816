/*
 * Binds a sent gift message. After the base binding, it sets the localized sent-gift caption,
 * finds the prop for the message's giftId, gets its icon path from GiftPrefabCache and loads it
 * into ivGift with Glide. Unlike the received binder, it does not call setMessage on the binding.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.SentGiftItemBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

class SentGiftViewBinder extends BaseItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.video_sent_gift_item_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The holder must come from video_sent_gift_item_view so that its binding is a
        // SentGiftItemBinding with an ivGift view.
        bindSentGift((BindingViewHolder<SentGiftItemBinding>) viewHolder,
                (TranslatableMessage) item);
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item) {
        bindSentGift(holder, (TranslatableMessage) item);
    }

    private void bindSentGift(BindingViewHolder<SentGiftItemBinding> holder,
                              TranslatableMessage item) {
        super.bindItem(holder, item);
        SentGiftItemBinding binding = holder.binding;
        binding.setGiftText(App.getInstance().getResources().getString(R.string.user_send_gift));
        VCProto.VPBProp giftProp = LiveUtils.findPropById(item.giftId);
        String giftIconUrl = GiftPrefabCache.getIconPath(giftProp);
        GlideUtils.loadImage(binding.ivGift, giftIconUrl);
    }

    public int getCount() {
        return 0;
    }

}
