/*
 * Shows one VIP subscription SKU row from a VipSkuWrapper. Data binding fills in the SKU fields.
 * bindData then applies clickability and styling that depend on isUpgrade, and swaps the month
 * count for a lifetime label on very long plans. Taps on the price or on the whole row go to the
 * SubscribeClickListener passed to the constructor, but only when isUpgrade is true. Finally the
 * SKU is handed to skuInfoView.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.Context;
import android.view.View;

import com.lorvavan.chat.databinding.ViewVipPriceBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.billing.vip.VipSkuWrapper;
import com.mumu.videochat.india.R;

public class PriceView extends BaseView<ViewVipPriceBinding, VipSkuWrapper> {

    /**
     * 1200 months (20 × 60). At or above this, on either the plan or its reward, the row reads as
     * lifetime.
     */
    private static final int LIFETIME_VIP_MONTH = 20*60;

    private SubscribeClickListener subscribeClickListener;
    public PriceView(Context context, SubscribeClickListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip_price;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(VipSkuWrapper data) {
        final SkuItem sku = data.sku;
        mDataBinding.setSku(sku);
        // Applies the binding expressions now, so the manual view changes below run after them and
        // are not reset by a later binding pass.
        mDataBinding.executePendingBindings();

        boolean enable = data.isUpgrade;
        // Non-upgrades get a null listener here and on itemLayout below, so neither view reacts to
        // taps.
        mDataBinding.priceText.setOnClickListener(enable ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscribeClickListener != null) {
                    subscribeClickListener.onSubscribe(sku);
                }
            }
        } : null);
        if (data.isUpgrade) {
            mDataBinding.priceText.setEnabled(true);
            mDataBinding.priceText.setTextColor(getResources().getColor(R.color.coin_money));
            mDataBinding.priceIndicator.setVisibility(View.VISIBLE);
            mDataBinding.itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscribeClickListener != null) {
                        subscribeClickListener.onSubscribe(sku);
                    }
                }
            });
        } else {
            mDataBinding.itemLayout.setOnClickListener(null);
            mDataBinding.priceText.setEnabled(false);
            mDataBinding.priceIndicator.setVisibility(View.INVISIBLE);
            mDataBinding.priceText.setTextColor(getContext().getResources().getColor(R.color.disable_color));
        }

        // For example, a 12-month plan with a 1200-month reward still shows as lifetime.
        if(sku.getMonths() >= LIFETIME_VIP_MONTH || sku.getRewardVipMonths() >= LIFETIME_VIP_MONTH){
            mDataBinding.monthsText.setVisibility(GONE);
            mDataBinding.monthUnitText.setVisibility(GONE);
            mDataBinding.lifetimeText.setVisibility(VISIBLE);
        }

        mDataBinding.skuInfoView.setSkuItem(sku);
    }

}
