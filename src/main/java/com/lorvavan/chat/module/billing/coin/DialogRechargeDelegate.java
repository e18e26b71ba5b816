/*
 * Binds one coin-pack SkuItem into a dialog recharge row: price, coin count with the reward part
 * colored, an optional free-VIP line and a tag view. Both the root view and the price label
 * forward a click on this item to the listener. It matches CoinRechargeDelegate except for the
 * layout, the reward color, the root-view click target and the VIP and tag extras.
 */
package com.lorvavan.chat.module.billing.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemDialogRechargeBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class DialogRechargeDelegate extends BaseItemBinder<SkuItem, ItemDialogRechargeBinding> {

    private OnItemClickListener<SkuItem> listener;

    public DialogRechargeDelegate(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_dialog_recharge;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public void onBindItem(BindingViewHolder<ItemDialogRechargeBinding> holder, SkuItem item) {
        super.onBindItem(holder, item);
        ItemDialogRechargeBinding binding = holder.binding;
        binding.tvPrice.setText(item.getPrice());
        CharSequence countText;
        // With no reward, the label is just the count. Otherwise coins_desc holds count and
        // reward, and the color runs from counts.length() to the end: count 500 with reward 50
        // colors everything from index 3 on, leaving the leading count uncolored.
        if (item.getRewardCounts() <= 0) {
            countText = String.valueOf(item.getCounts());
        } else {
            String counts = String.valueOf(item.getCounts());
            String desc = App.getInstance().getResources()
                    .getString(R.string.coins_desc, counts, String.valueOf(item.getRewardCounts()));
            // 设置小字颜色
            SpannableString spannable = new SpannableString(desc);
            spannable.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.dialog_reward_coins_color_1)),
                    counts.length(), desc.length(), 0);
            countText = spannable;
        }
        binding.tvCoins.setText(countText);
        // The whole card is the click target, and the price label repeats the same action; a null
        // listener makes both inert.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // VIP reward text takes months first, then days, and is hidden when both are zero. 1200 or
        // more months shows the lifetime string. A value of 1 uses the singular resource, and any
        // other count uses free_month_vip formatted with that count, so 3 shows free_month_vip
        // with 3.
        if (item.getRewardVipMonths() != 0) {
            int month = item.getRewardVipMonths();
            if (month >= 1200) {
                binding.tvVip.setText(R.string.free_lifetime_vip);
            } else {
                String monthStr = month == 1 ? binding.tvVip.getResources().getString(R.string.free_month_vip_one, month) : binding.tvVip.getResources().getString(R.string.free_month_vip);
                binding.tvVip.setText(String.format(monthStr, month));
            }
        } else if (item.getRewardVipDays() != 0) {
            // Used only when months is zero: for example, 7 days formats free_days_vip with 7.
            String daysStr = binding.tvVip.getResources().getString(R.string.free_days_vip);
            binding.tvVip.setText(String.format(daysStr, item.getRewardVipDays()));
        } else {
            binding.tvVip.setVisibility(View.GONE);
        }

        // The tag view receives the whole item and decides its own content.
        binding.skuTagView.setSkuItem(item);
    }
}
