/*
 * Binds one DetainItemData into a VIP detail row: icon resource, title and content text. The
 * divider is hidden when the item's hideDivider flag is set. getItemType always returns 0.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.view.View;

import com.lorvavan.chat.databinding.VipDetailItemBinding;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public final class VipDetailAdapter extends BaseItemBinder<DetainItemData, VipDetailItemBinding> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getBindLayout() {
        return R.layout.vip_detail_item;
    }

    @Override
    public void bind(BindingViewHolder<VipDetailItemBinding> holder, DetainItemData detainData) {
        super.bind(holder, detainData);
        holder.binding.iconImage.setImageResource(detainData.iconRes);
        holder.binding.titleText.setText(detainData.title);
        holder.binding.contentText.setText(detainData.content);

        // Only hides the divider; nothing here makes it visible again for items that keep it.
        if (detainData.hideDivider) {
            holder.binding.divider.setVisibility(View.GONE);
        }
    }
}
