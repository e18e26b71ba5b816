/*
 * Binds each SkuItem into a VIP plan row in a multi-type list. It shows the price, display name
 * and month unit, then decides whether the plan can be bought. A plan is purchasable only if it
 * has no existing purchase, is longer than the month count reported by the PurchasedMonthProvider,
 * and the account is not already VIP. Purchasable rows forward taps on the row or the price to the
 * OnItemClickListener; other rows get null listeners and a disabled colour. Very long plans show a
 * lifetime label, and the SKU is finally passed to skuInfoView.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ViewItemVipBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.VipSkuAdapter;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public class VipSkuItemAdapter extends BaseItemBinder<SkuItem, ViewItemVipBinding> {

    private OnItemClickListener<SkuItem> onItemClickListener;
    private VipSkuAdapter.PurchasedMonthProvider purchaseRecord;

    public VipSkuItemAdapter(OnItemClickListener<SkuItem> onItemClickListener, VipSkuAdapter.PurchasedMonthProvider purchaseRecord) {
        this.onItemClickListener = onItemClickListener;
        this.purchaseRecord = purchaseRecord;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_item_vip;
    }

    @Override
    public void bind(BindingViewHolder<ViewItemVipBinding> holder, final SkuItem skuItem) {
        super.bind(holder, skuItem);
        final ViewItemVipBinding binding = holder.binding;
        // 绑定数据
        binding.priceText.setText(skuItem.getPrice());
        binding.monthsText.setText(LiveUtils.getSkuDisplayName(skuItem));
        // Plural unit only for more than one month; 0 or 1 uses the singular string.
        binding.monthUnitText.setText(skuItem.getMonths() > 1 ? R.string.vip_months : R.string.month);

        // For example, with 3 months already purchased, an unpurchased 6-month SKU is enabled
        // while a 3-month one is not.
        boolean enable = skuItem.getPurchase() == null && skuItem.getMonths() > purchaseRecord.getPurchasedMonth();

        // Account state is refreshed on each bind before isVip is checked. A VIP account disables
        // every row whatever the purchase record says.
        AccountUtils.refresh();
        if (AccountUtils.isVip()) {
            enable = false;
        }

        // The enabled state and both click listeners are always set together, so a recycled row
        // never keeps an old listener.
        binding.priceText.setEnabled(enable);
        if (enable) {
            binding.priceText.setTextColor(App.getInstance().getResources().getColor(R.color.camera_layer_back));
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(skuItem);
                    }
                }
            });
            binding.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(skuItem);
                    }
                }
            });
        } else {
            binding.itemLayout.setOnClickListener(null);
            binding.priceText.setOnClickListener(null);
            binding.priceText.setTextColor(App.getInstance().getResources().getColor(R.color.disable_color));
        }
        // 1200 months (20 × 60) on either the plan or its reward switches the row to the lifetime
        // label, for example a 1-month plan carrying a 1200-month reward.
        if(skuItem.getMonths() >= 20*60 || skuItem.getRewardVipMonths() >= 20*60){
            binding.monthsText.setVisibility(View.GONE);
            binding.monthUnitText.setVisibility(View.GONE);
            binding.lifetimeText.setVisibility(View.VISIBLE);
        }
        binding.skuInfoView.setSkuItem(skuItem);
    }
}
