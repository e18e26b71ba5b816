/*
 * Binds one DetainItemData into a vip_detain_item row by setting its icon resource, title and
 * content text. It has the same shape as the detail binder but no divider handling, and
 * getItemType returns 0.
 */
package com.lorvavan.chat.module.billing.vip.item;

import com.lorvavan.chat.databinding.VipDetainItemBinding;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public final class VipDetainAdapter extends BaseItemBinder<DetainItemData, VipDetainItemBinding> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getBindLayout() {
        return R.layout.vip_detain_item;
    }

    @Override
    public void bind(BindingViewHolder<VipDetainItemBinding> holder, DetainItemData detainData) {
        super.bind(holder, detainData);
        holder.binding.iconImage.setImageResource(detainData.iconRes);
        holder.binding.titleText.setText(detainData.title);
        holder.binding.contentText.setText(detainData.content);
    }
}
