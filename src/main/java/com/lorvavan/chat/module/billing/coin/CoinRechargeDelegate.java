/*
 * Binds one coin-pack SkuItem into a recharge row showing its price and coin count, with any
 * reward part drawn in a separate color. Both the whole row and the price label forward a click on
 * this item to the listener.
 */
package com.lorvavan.chat.module.billing.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemRechargeBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class CoinRechargeDelegate extends BaseItemBinder<SkuItem, ItemRechargeBinding> {

    private OnItemClickListener<SkuItem> listener;

    public CoinRechargeDelegate(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_live_dialog_recharge;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * The count label is built here, and both click targets are re-set on every bind, so a
     * recycled row always reports its current item.
     */
    @Override
    public void onBindItem(BindingViewHolder<ItemRechargeBinding> holder, SkuItem item) {
        super.onBindItem(holder, item);
        ItemRechargeBinding binding = holder.binding;
        binding.tvPrice.setText(item.getPrice());
        CharSequence countText;
        // With no reward, the label is just the coin count. Otherwise coins_desc is filled with
        // the count and the reward, and everything after the first counts.length() characters is
        // colored. For count 100 with reward 20, the color starts at index 3, so only the leading
        // count keeps the default color; this matches the layout only when the resource text
        // begins with the count.
        if (item.getRewardCounts() <= 0) {
            countText = String.valueOf(item.getCounts());
        } else {
            String counts = String.valueOf(item.getCounts());
            String desc = App.getInstance().getResources()
                    .getString(R.string.coins_desc, counts, String.valueOf(item.getRewardCounts()));
            // 设置小字颜色
            SpannableString spannable = new SpannableString(desc);
            spannable.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.reward_coins_color_01)),
                    counts.length(), desc.length(), 0);
            countText = spannable;
        }
        binding.tvCoins.setText(countText);
        // Row and price label do the same thing, and each click is ignored when the listener is
        // null.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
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
    }
}
