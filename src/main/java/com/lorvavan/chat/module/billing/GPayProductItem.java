/*
 * Binds one VCProto.GPInfo product into a row of the multitype RecyclerView list. The RecyclerView
 * and BindingViewHolder entry points both cast the item and route to bindGPInfo. bindGPInfo runs
 * the base binding, sends clicks on the price view and on the whole row to the same listener, then
 * fills the coin and VIP reward texts and the sku flag.
 */
package com.lorvavan.chat.module.billing;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.SkuItemBaseBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class GPayProductItem
        extends BaseItemBinder {

    /**
     * May be null, in which case clicks do nothing; the field is package-private, so it can be
     * replaced after construction.
     */
    OnItemClickListener<VCProto.GPInfo> listener;

    public GPayProductItem(OnItemClickListener<VCProto.GPInfo> listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The casts expect a BindingViewHolder and a GPInfo; any other holder or item throws
        // ClassCastException.
        bindGPInfo((BindingViewHolder) holder, (VCProto.GPInfo) item);
    }

    @Override
    public final void onBind(BindingViewHolder holder, Object item) {
        bindGPInfo(holder, (VCProto.GPInfo) item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_view_gpay_pay_product;
    }

    @Override
    public final int getVariableId() {
        return 55;
    }

    private void bindGPInfo(BindingViewHolder<SkuItemBaseBinding> holder, final VCProto.GPInfo gpInfo) {
        super.onBind(holder, gpInfo);
        // The price view and the whole row report the same GPInfo, so a tap on either gives one
        // identical callback.
        holder.binding.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(gpInfo);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(gpInfo);
                }
            }
        });
        // reward coins
        if (gpInfo.rewardCounts <= 0) {
            // With no positive coin reward, only the plain coin count is shown, for example "100".
            holder.binding.rewardVip.setText(String.valueOf(gpInfo.counts));
        } else {
            String coins = String.valueOf(gpInfo.counts);
            // coins_desc is formatted with the coin count and the reward count, both as strings.
            String desc = App.getInstance().getResources().getString(R.string.coins_desc, coins, String.valueOf(gpInfo.rewardCounts));
            SpannableString spannableString = new SpannableString(desc);
            // The colour covers everything after the first coins.length() characters, so it marks
            // the reward part only when the formatted text starts with the count; for counts 100,
            // the span runs from index 3 to the end.
            spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.dialog_reward_coins_color)), coins.length(), desc.length(), 0);
            holder.binding.rewardVip.setText(spannableString);
        }
        // reward vip
        if (gpInfo.rewardVipMonths != 0) {
            // A month count of 1200 or more shows the lifetime VIP text instead of a number.
            if (gpInfo.rewardVipMonths >= 1200) {
                holder.binding.coinsCount.setText(R.string.free_lifetime_vip);
            } else {
                String text;
                if (gpInfo.rewardVipMonths == 1) {
                    // The singular resource is already formatted with the month count, and
                    // String.format then runs over that text a second time.
                    text = holder.binding.coinsCount.getResources()
                            .getString(R.string.free_month_vip_one, gpInfo.rewardVipMonths);
                } else {
                    // The plural resource is fetched raw, and its placeholder is filled by the
                    // String.format call that follows.
                    text = holder.binding.coinsCount.getResources().getString(R.string.free_month_vip);
                }
                holder.binding.coinsCount.setText(String.format(text, gpInfo.rewardVipMonths));
            }
        } else if (gpInfo.rewardVipDays != 0) {
            String text = holder.binding.coinsCount.getResources().getString(R.string.free_days_vip);
            holder.binding.coinsCount.setText(String.format(text, gpInfo.rewardVipDays));
        } else {
            // This branch is the only place that changes the reward view's visibility in this
            // binder.
            holder.binding.coinsCount.setVisibility(View.GONE);
        }
        // skuFlag receives the GPInfo through setPayTMItem, the same setter the PayTM row uses.
        holder.binding.skuFlag.setPayTMItem(gpInfo);
    }
}
