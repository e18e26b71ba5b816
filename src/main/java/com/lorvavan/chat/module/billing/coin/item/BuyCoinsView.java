/*
 * Renders one coin package card. It picks a coin image by list position and shows the price, coin
 * count, bonus coins and any VIP reward. Taps on the price or the card body are forwarded to a
 * SubscribeClickListener with the bound SkuItem. The generic BaseView hooks init and bindData do
 * nothing here, so callers must use bindDataByPosition. When the item carries no VIP reward, the
 * reward text is hidden and the image and coin margins are enlarged to fill the space.
 */
package com.lorvavan.chat.module.billing.coin.item;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvavan.chat.databinding.ItemBillingSkuBaseBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.billing.vip.item.SubscribeClickListener;
import com.mumu.videochat.india.R;

public class BuyCoinsView extends BaseView<ItemBillingSkuBaseBinding, Object> {


    /**
     * A reward month count at or above this shows the lifetime text instead of a month count; for
     * example, 1200 months is 100 years.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;
    private SubscribeClickListener subscribeClickListener;

    public BuyCoinsView(Context context, SubscribeClickListener listener) {
        super(context);
        subscribeClickListener = listener;
        // Lets child views draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void bindDataByPosition(final SkuItem item, int position) {

        // Positions 1 to 4 each get their own image; 0, negative values and anything above 4 fall
        // through to the fifth image.
        switch (position) {

            case 1:
                mDataBinding.image.setImageResource(R.drawable.ic_coin_1);
                break;
            case 2:
                mDataBinding.image.setImageResource(R.drawable.ic_coin_2);
                break;
            case 3:
                mDataBinding.image.setImageResource(R.drawable.ic_coin_3);
                break;
            case 4:
                mDataBinding.image.setImageResource(R.drawable.ic_coin_4);
                break;
            default:
                mDataBinding.image.setImageResource(R.drawable.ic_coin_5);
        }

        mDataBinding.price.setText(item.getPrice());
        mDataBinding.coin.setText(String.valueOf(item.getCounts()));

        int coinGiveAmount = item.getRewardCounts();
        // A zero reward hides the bonus line, but its text is still set on the next line.
        mDataBinding.giveCoin.setVisibility(coinGiveAmount == 0 ? GONE : VISIBLE);
        mDataBinding.giveCoin.setText(getContext().getString(R.string.give_coins, String.valueOf(item.getRewardCounts())));

        // The price and the content area both report the same item; a null listener makes taps do
        // nothing.
        mDataBinding.price.setOnClickListener(v -> {

            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(item);
            }
        });

        mDataBinding.content.setOnClickListener(v -> {

            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(item);
            }
        });

        // Months take precedence over days; when both are zero, the last branch hides the reward
        // line.
        if (item.getRewardVipMonths() != 0) {

            int rewardVipMonths = item.getRewardVipMonths();

            if (rewardVipMonths >= LIFETIME_VIP_MONTH) {
                //lifetime vip
                mDataBinding.rewardVip.setText(R.string.free_lifetime_vip);
            } else {

                // Exactly one month uses the singular string with the count as a format argument;
                // other counts use the plural template, which String.format fills on the next
                // line.
                String months = rewardVipMonths == 1
                        ? mDataBinding.rewardVip.getResources().getString(R.string.free_month_vip_one, rewardVipMonths)
                        : mDataBinding.rewardVip.getResources().getString(R.string.free_month_vip);
                mDataBinding.rewardVip.setText(String.format(months, rewardVipMonths));
            }

        } else if (item.getRewardVipDays() != 0) {

            mDataBinding.rewardVip.setText(String.format(getResources().getString(R.string.free_days_vip), item.getRewardVipDays()));
        } else {

            //没有赠送 VIP：隐藏文字并调整间距
            mDataBinding.rewardVip.setVisibility(GONE);
            // These casts assume the image and coinParent are direct children of a
            // ConstraintLayout; the enlarged margins are 20dp above the image and 14dp/20dp around
            // the coin block.
            ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) mDataBinding.image.getLayoutParams();
            imageLayoutParams.topMargin = getDpSize(20);
            mDataBinding.image.setLayoutParams(imageLayoutParams);
            ConstraintLayout.LayoutParams coinLayoutParams = (ConstraintLayout.LayoutParams) mDataBinding.coinParent.getLayoutParams();
            coinLayoutParams.topMargin = getDpSize(14);
            coinLayoutParams.bottomMargin = getDpSize(20);
            mDataBinding.coinParent.setLayoutParams(coinLayoutParams);
        }

        mDataBinding.itemFlag.setSkuItem(item);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: for example, 14dp at density 2.75
     * gives 38.5, plus 0.5 gives 39.
     */
    private int getDpSize(int size) {

        return (int) (size * mDataBinding.image.getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_buy_coins;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object data) {

    }
}
