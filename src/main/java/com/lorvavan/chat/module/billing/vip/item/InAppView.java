/*
 * Shows one in-app coin SKU row. bindData reads the SkuItem from a VipSkuWrapper, fills in the
 * price and coin text, and picks a reward label: lifetime, months, days or none. The price is
 * active only when the wrapper marks the SKU as an upgrade. Tapping the price passes the SKU
 * through postItemClick to the OnItemClickListener given to the constructor. getCoinsStr builds
 * the coin line and colours the bonus part when the SKU carries reward coins. init does nothing,
 * so all setup happens on each bind.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.InappIncludeBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.billing.vip.VipSkuWrapper;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public class InAppView extends BaseView<InappIncludeBinding, VipSkuWrapper> {

    /**
     * Reward months at or above 20 × 60 = 1200 are shown as lifetime VIP instead of a month count.
     */
    private static final int LIFETIME_VIP_MONTH = 20*60;

    /**
     * May be null; postItemClick checks it before calling.
     */
    private OnItemClickListener<SkuItem> onItemClickListener;

    public InAppView(Context context,OnItemClickListener<SkuItem> onItemClickListener) {
        super(context);
        this.onItemClickListener =onItemClickListener;
    }

    @Override
    public int getBindLayout() {
        return R.layout.inapp_include;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(VipSkuWrapper data) {
        final SkuItem sku = data.sku;

        mDataBinding.priceText.setText(sku.getPrice());
        mDataBinding.coinsText.setText(getCoinsStr(sku));

        // The listener is attached whether or not the SKU is an upgrade. The setEnabled call
        // further down decides whether the price view responds to taps.
        mDataBinding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postItemClick(sku);
            }
        });

        // Months take priority over days, so a SKU with both shows only the month reward.
        if(sku.getRewardVipMonths()!= 0){
            int month = sku.getRewardVipMonths();
            // In the lifetime case the discount label and text are hidden, the lifetime label is
            // shown, and the badge gets the best-offer background.
            if(month >= LIFETIME_VIP_MONTH){
                mDataBinding.rewardVipText.setText(R.string.free_lifetime_vip);
                mDataBinding.offerBadge.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);

                mDataBinding.discountLabel.setVisibility(GONE);
                mDataBinding.discountText.setVisibility(GONE);
                mDataBinding.lifetimeLabel.setVisibility(VISIBLE);
            }else{
                String str;
                // A single month uses its own string resource. Whichever string is picked is then
                // run through String.format with the month count.
                if(month == 1){
                    str = mDataBinding.rewardVipText.getResources().getString(R.string.free_month_vip_one, month);
                }else{
                    str = mDataBinding.rewardVipText.getResources().getString(R.string.free_month_vip);
                }

                mDataBinding.rewardVipText.setText(String.format(str,month));
                // The discount is a fraction. For example, 0.35 becomes (int) 35.0, shown as
                // "35%". The cast drops partial percents, so 0.355 also shows 35%.
                mDataBinding.discountText.setText(((int)(100*sku.getDiscount())) +"%");
            }
        }else if(sku.getRewardVipDays()!= 0){
            String str = mDataBinding.rewardVipText.getResources().getString(R.string.free_days_vip);
            mDataBinding.rewardVipText.setText(String.format(str,sku.getRewardVipDays()));
            mDataBinding.discountText.setText(((int)(100*sku.getDiscount()))+"%");
        }else{
            mDataBinding.rewardVipText.setVisibility(GONE);
            mDataBinding.offerBadge.setVisibility(GONE);
        }

        // When NetworkUtils.isRtl returns true, the badge is tilted 20 degrees.
        if(NetworkUtils.isRtl()){
            mDataBinding.offerBadge.setRotation(20);
        }

        // Only upgrades get the active colour and a visible indicator. Other SKUs are disabled and
        // greyed, and the indicator is made INVISIBLE, so it still takes up space.
        if (data.isUpgrade) {
            mDataBinding.priceText.setEnabled(true);
            mDataBinding.priceText.setTextColor(getResources().getColor(R.color.coin_money));
            mDataBinding.priceIndicator.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.priceText.setEnabled(false);
            mDataBinding.priceIndicator.setVisibility(View.INVISIBLE);
            mDataBinding.priceText.setTextColor(getContext().getResources().getColor(R.color.disable_color));
        }
    }
    /**
     * Without reward coins this returns the plain count. With them, it formats coins_desc with the
     * count and the reward, then colours from index counts.length() to the end. For example, a
     * count of 500 colours from index 3 on, which covers only the reward part if the formatted
     * text begins with the count.
     */
    private CharSequence getCoinsStr(SkuItem sku) {

        CharSequence str;
        if (sku.getRewardCounts() > 0) {
            String counts = String.valueOf(sku.getCounts());
            Resources resources = App.getInstance().getResources();
            String text = resources.getString(R.string.coins_desc, counts, String.valueOf(sku.getRewardCounts()));
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.dialog_reward_coins_color));
            spannableString.setSpan(colorSpan, counts.length(), text.length(), 0);
            str = spannableString;
        } else {
            str = String.valueOf(sku.getCounts());
        }
        return str;
    }

    private void postItemClick(SkuItem skuItem) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(skuItem);
        }
    }
}
