/*
 * Binds one PayTM purchase option (a VCProto.PTMPyInfo) into a recycler row. Both bind entry
 * points cast the item and pass it to bindPTMPyInfo. That method runs the base binding, sends
 * clicks on the price view and on the whole row to the optional listener, then fills in the coin
 * text, the VIP reward text and the sku flag view.
 */
package com.lorvavan.chat.module.billing;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.PtmSkuItemBaseBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class PayTMProductItem
        extends BaseItemBinder {

    /**
     * May be null, and then clicks on a row do nothing.
     */
    OnItemClickListener<VCProto.PTMPyInfo> listener;

    public PayTMProductItem(OnItemClickListener<VCProto.PTMPyInfo> listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The holder's binding is used as PtmSkuItemBaseBinding, so the layout returned by
        // getLayoutId must inflate to that binding type.
        bindPTMPyInfo((BindingViewHolder) holder, (VCProto.PTMPyInfo) item);
    }

    @Override
    public final void onBind(BindingViewHolder holder, Object item) {
        bindPTMPyInfo(holder, (VCProto.PTMPyInfo) item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_view_paytm_pay_product;
    }

    @Override
    public final int getVariableId() {
        return 55;
    }

    private void bindPTMPyInfo(BindingViewHolder<PtmSkuItemBaseBinding> holder, final VCProto.PTMPyInfo pyInfo) {
        // The base binder's own binding runs first, before the click handlers and texts below are
        // set.
        super.onBind(holder, pyInfo);
        // The price view and the row are wired to the same callback, so a tap on either reports
        // the same item.
        holder.binding.price.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pyInfo);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pyInfo);
                }
            }
        });
        // reward coins
        if (pyInfo.rewardCounts <= 0) {
            holder.binding.rewardVip.setText(String.valueOf(pyInfo.counts));
        } else {
            String coins = String.valueOf(pyInfo.counts);
            String desc = App.getInstance().getResources().getString(R.string.coins_desc, coins, String.valueOf(pyInfo.rewardCounts));
            SpannableString spannableString = new SpannableString(desc);
            // The colour covers the text after the first coins.length() characters; for counts
            // 100, the span starts at index 3 and runs to the end.
            spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.dialog_reward_coins_color)), coins.length(), desc.length(), 0);
            holder.binding.rewardVip.setText(spannableString);
        }
        // reward vip
        if (pyInfo.rewardVipMonths != 0) {
            // Any value from 1200 months up shows the lifetime text instead of a month count.
            if (pyInfo.rewardVipMonths >= 1200) {
                holder.binding.coinsCount.setText(R.string.free_lifetime_vip);
            } else {
                String text;
                if (pyInfo.rewardVipMonths == 1) {
                    text = holder.binding.coinsCount.getResources()
                            .getString(R.string.free_month_vip_one, pyInfo.rewardVipMonths);
                } else {
                    text = holder.binding.coinsCount.getResources().getString(R.string.free_month_vip);
                }
                // Both month branches pass the result through String.format with rewardVipMonths.
                holder.binding.coinsCount.setText(String.format(text, pyInfo.rewardVipMonths));
            }
        } else if (pyInfo.rewardVipDays != 0) {
            String text = holder.binding.coinsCount.getResources().getString(R.string.free_days_vip);
            holder.binding.coinsCount.setText(String.format(text, pyInfo.rewardVipDays));
        } else {
            // The view is hidden only when neither months nor days are set; no branch here sets it
            // visible again.
            holder.binding.coinsCount.setVisibility(View.GONE);
        }
        holder.binding.skuFlag.setPayTMItem(pyInfo);
    }
}
