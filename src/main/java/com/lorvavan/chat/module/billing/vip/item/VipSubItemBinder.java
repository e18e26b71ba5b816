/*
 * Binds one subscription SKU, wrapped with its selection and upgrade flags, into a fixed-height
 * card in a multi-type recycler list. Both bind entry points lead into bindSubItem. bindSubItem
 * sizes the row, picks a discount badge, builds a duration label and a per-week price from the
 * SKU, then styles the card by whether the SKU is an upgrade. Only upgrade cards get a click
 * handler, which hands the wrapper to the listener supplied at construction.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.VipSubscriptionItemBaseBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.VipSkuWrapper;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.Locale;

public class VipSubItemBinder extends BaseItemBinder {
    /**
     * Receives the wrapper of a tapped card. It is called without a null check, so the binder
     * needs a non-null listener whenever any card is an upgrade.
     */
    private OnItemClickListener<VipSkuWrapper> listener;

    public VipSubItemBinder(OnItemClickListener<VipSkuWrapper> listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The casts rely on the adapter sending this binder only VipSkuWrapper items whose holders
        // carry a VipSubscriptionItemBaseBinding.
        bindSubItem((BindingViewHolder) holder, (VipSkuWrapper) item);
    }

    @Override
    public final void onBindItem(BindingViewHolder holder, Object item) {
        bindSubItem(holder, (VipSkuWrapper) item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vip_sub_item_layout;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    private void bindSubItem(BindingViewHolder<VipSubscriptionItemBaseBinding> holder, VipSkuWrapper skuWrapper) {
        // Runs the base binder's own binding first; the views below are then set by hand.
        super.onBindItem(holder, skuWrapper);

        Resources res = holder.itemView.getResources();

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The row height is 23.2% of the screen height, so a 2000 px screen gives 464 px rows. It
        // is applied before the null check, so a wrapper without a SKU still keeps the card
        // height.
        params.height = (int) (UIHelper.getScreenHeight() * 0.232);
        holder.itemView.setLayoutParams(params);
        // Without a SKU the card keeps only its height: no text, badge, background or click
        // handler is set for it.
        if (skuWrapper.sku == null)
            return;

        // discount
        float discount = skuWrapper.sku.getDiscount();
        Resources resources = holder.itemView.getResources();
        new StringBuilder().append("discount ").append(discount).append(" sku ").append(skuWrapper.sku.getProductId());
        // A discount of exactly -1 shows the best-value text instead of a percentage.
        if (discount == -1f) {
            holder.binding.newDiscountText.setText(resources.getString(R.string.best_value));
            holder.binding.saleDiscountText.setText(resources.getString(R.string.best_value));
            // The two badge views alternate. The new badge shows while the card is unselected and
            // the sale badge while it is selected, so exactly one is visible.
            holder.binding.newDiscountText.setVisibility(skuWrapper.isSelected ? View.GONE : View.VISIBLE);
            holder.binding.saleDiscountText.setVisibility(skuWrapper.isSelected ? View.VISIBLE : View.GONE);
        } else if (discount > 0 && discount < 1) {
            // Fractions strictly between 0 and 1 become whole percents by truncation, so 0.35
            // gives 35. A discount of 0, of 1 or more, or any other negative value hides both
            // badges.
            holder.binding.newDiscountText.setText(resources.getString(R.string.discount, (int) (skuWrapper.sku.getDiscount() * 100 % 100)));
            holder.binding.saleDiscountText.setText(resources.getString(R.string.discount, (int) (skuWrapper.sku.getDiscount() * 100 % 100)));
            holder.binding.newDiscountText.setVisibility(skuWrapper.isSelected ? View.GONE : View.VISIBLE);
            holder.binding.saleDiscountText.setVisibility(skuWrapper.isSelected ? View.VISIBLE : View.GONE);
        } else {
            holder.binding.newDiscountText.setVisibility(View.GONE);
            holder.binding.saleDiscountText.setVisibility(View.GONE);
        }

        int stringId;
        int number;
        SkuItem skuItem = skuWrapper.sku;
        Resources resources1 = holder.itemView.getResources();
        // The duration is chosen in priority order: 12 or more months gives whole years, otherwise
        // any days give whole weeks, otherwise months. For example, 24 months gives 2 with the
        // year label, 14 days gives 2 with the week label, and 1 month gives 1 with the singular
        // month label.
        if (skuItem.getMonths() >= 12) {
            stringId = R.string.vip_year;
            number = skuItem.getMonths() / 12;
        } else if (skuItem.getDays() > 0) {
            stringId = R.string.week;
            number = skuItem.getDays() / 7;
        } else {
            if (skuItem.getMonths() > 1) {
                stringId = R.string.vip_months;
            } else {
                stringId = R.string.month;
            }
            number = skuItem.getMonths();
        }
        String label = resources1.getString(stringId);

        holder.binding.subtitleText.setText(label);

        // The count alone goes to originalPriceText, and priceText joins the count and the label.
        // Locale.US keeps the digits in ASCII.
        holder.binding.originalPriceText.setText(String.valueOf(number));
        holder.binding.priceText.setText(String.format(Locale.US, "%d %s", number, label));

        // price per week
        SkuItem sku = skuWrapper.sku;
        // Price micros are divided by one million to get the amount, then by a number of weeks.
        // That number is days/7 by integer division when days are set, and months times 4
        // otherwise. For example, 9,990,000 micros over 3 months gives 9.99/12 ≈ 0.83.
        double weekPrice = sku.getPriceMicros() / 1_000_000f / (sku.getDays() > 0 ? sku.getDays() / 7 : sku.getMonths() * 4);
        // With no currency the bare number is shown; otherwise the number and currency go through
        // LiveUtils.formatCurrency.
        holder.binding.titleText.setText(holder.itemView.getResources().getString(R.string.week_price,
                TextUtils.isEmpty(sku.getCurrency()) ? String.valueOf(weekPrice) : LiveUtils.formatCurrency(sku.getCurrency(), String.valueOf(weekPrice))));

        // For upgrade SKUs, the top and bottom backgrounds swap with selection, and a tap reports
        // the wrapper.
        if (skuWrapper.isUpgrade) {
            holder.binding.topLayout.setBackground(res.getDrawable(skuWrapper.isSelected ? R.drawable.half_radiu_layout : R.drawable.transparent_bg));
            holder.binding.bottomLayout.setBackground(res.getDrawable(skuWrapper.isSelected ? R.drawable.transparent_bg : R.drawable.black_alpha_2_drawable));
            holder.binding.setSelected(skuWrapper.isSelected);
            holder.itemView.setOnClickListener(view -> onSubItemClick(skuWrapper, view));
        } else {
            // Non-upgrade cards are drawn as unselected and disabled, with a disabled card
            // background and muted price and badge colours. No click handler is set for them here.
            holder.binding.setSelected(false);
            holder.binding.topLayout.setBackground(res.getDrawable(R.drawable.transparent_bg));
            holder.binding.bottomLayout.setBackground(res.getDrawable(R.drawable.transparent_bg));
            holder.binding.parentCard.setBackground(res.getDrawable(R.drawable.vip_sub_disable_bg));
            holder.binding.priceText.setTextColor(res.getColor(R.color.black_alpha_40));
            holder.binding.newDiscountText.setTextColor(res.getColor(R.color.black_alpha_10));
        }
    }

    /**
     * Ignores the clicked view and forwards only the wrapper.
     */
    private void onSubItemClick(VipSkuWrapper skuWrapper, View view) {
        listener.onItemClick(skuWrapper);
    }
}
