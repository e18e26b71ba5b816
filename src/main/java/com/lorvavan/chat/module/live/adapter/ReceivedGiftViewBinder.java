/*
 * Binds a received gift message, and both bind entry points share one path. After the base
 * binding, it sets the message and the localized received-gift caption on the generated binding.
 * It then looks up the prop for giftId, asks GiftPrefabCache for that prop's icon path, and has
 * Glide load the path into ivGift.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ReceivedGiftItemBinding2;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

class ReceivedGiftViewBinder extends BaseItemBinder {

    public ReceivedGiftViewBinder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_received_gift_item_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // The holder must come from video_received_gift_item_view so that its binding is a
        // ReceivedGiftItemBinding2.
        bindReceivedGift((BindingViewHolder<ReceivedGiftItemBinding2>) viewHolder,
                (TranslatableMessage) item);
    }

    @Override
    public void bindItem(BindingViewHolder holder, Object item) {
        bindReceivedGift(holder, (TranslatableMessage) item);
    }

    private void bindReceivedGift(BindingViewHolder<ReceivedGiftItemBinding2> holder,
                                  TranslatableMessage item) {
        super.bindItem(holder, item);
        ReceivedGiftItemBinding2 binding = holder.binding;
        binding.setMessage(item);
        binding.setGiftText(App.getInstance().getResources().getString(R.string.user_received_gift));
        // The icon URL comes from the prop found by giftId, not from the message itself.
        VCProto.VPBProp giftProp = LiveUtils.findPropById(item.giftId);
        String giftIconUrl = GiftPrefabCache.getIconPath(giftProp);
        GlideUtils.loadImage(binding.ivGift, giftIconUrl);
    }

    public int getCount() {
        return 0;
    }

}
