/*
 * Renders one subscription plan card from a VipSkuWrapper. It fills in a badge (best value or a
 * discount percent), the plan length, and a price per week worked out from the sku's micro-unit
 * price. Styling and the free-trial line depend on the wrapper's isSelected and isUpgrade flags
 * and on whether the view model says the sku can be bought. Only upgrade cards get a click
 * handler, and that handler hands the wrapper to the listener.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.VipPlanCardBaseBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.mumu.videochat.india.R;

import java.util.Locale;

/**
 * Binds one subscription sku card of the VIP store.
 */
public final class SkuItemBinder extends BaseItemBinder<Object, VipPlanCardBaseBinding> {

    /**
     * Receives the wrapper of an upgrade card when it is tapped. Non-upgrade cards never call it.
     */
    private OnItemClickListener<VipSkuWrapper> listener;

    /**
     * Consulted on every bind through canPurchase(), which decides the trial line and the
     * recommended flag.
     */
    private VipViewModel viewModel;

    public SkuItemBinder(OnItemClickListener<VipSkuWrapper> listener, VipViewModel viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.vip_sub_new_item_layout;
    }

    /**
     * Both bind entry points cast and delegate to bindSku, so a card looks the same whichever path
     * the adapter uses.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, Object _item) {
        final BindingViewHolder<VipPlanCardBaseBinding> holder = (BindingViewHolder<VipPlanCardBaseBinding>) _holder;
        final VipSkuWrapper item = (VipSkuWrapper) _item;
        bindSku(holder, item);
    }

    @Override
    public final void bindItem(BindingViewHolder<VipPlanCardBaseBinding> holder, Object _item) {
        bindSku(holder, (VipSkuWrapper) _item);
    }

    private void bindSku(BindingViewHolder<VipPlanCardBaseBinding> holder, VipSkuWrapper wrapper) {
        // The base binding runs first, and then this method overwrites the card's fields. It runs
        // even for a null wrapper, which then returns before any of the card's own fields are set.
        super.bindItem(holder, wrapper);
        if (wrapper == null || wrapper.sku == null)
            return;

        Resources r = holder.itemView.getResources();
        // A discount of -1 shows the best-value label. A fraction strictly between 0 and 1 shows a
        // percent. Any other value hides the badge.
        float discount = wrapper.sku.getDiscount();
        holder.binding.priceText.setVisibility(View.VISIBLE);
        if (discount == -1) {
            holder.binding.priceText.setText(r.getString(R.string.best_value));
        } else if (discount > 0 && discount < 1) {
            // The fraction becomes a whole percent, so 0.5 gives 50.
            holder.binding.priceText.setText(r.getString(R.string.discount, (int) ((wrapper.sku.getDiscount() * 100) % 100)));
        } else {
            holder.binding.priceText.setVisibility(View.GONE);
        }

        SkuItem sku = wrapper.sku;

        int unitRes;
        int duration;
        // Twelve or more months are shown in years (24 gives "2" with the year label). A positive
        // day count is shown in weeks (14 gives 2). Otherwise months are shown, with the plural
        // label above one month.
        if (sku.getMonths() >= 12) {
            unitRes = R.string.vip_year;
            duration = sku.getMonths() / 12;
        } else if (sku.getDays() > 0) {
            unitRes = R.string.week;
            duration = sku.getDays() / 7;
        } else {
            unitRes = sku.getMonths() > 1 ? R.string.vip_months : R.string.month;
            duration = sku.getMonths();
        }
        holder.binding.originalPriceText.setText(String.format(Locale.US, "%d %s", Integer.valueOf(duration), r.getString(unitRes)));

        // The price arrives in micro-units, so 4990000 is 4.99. The divisor counts weeks: days/7
        // for day-based skus, or four weeks per month, so 12 months gives 48 and a per-week price
        // of about 0.104.
        float price = sku.getPriceMicros() / 1000000f;
        int divisor;
        if (sku.getDays() > 0) {
            divisor = sku.getDays() / 7;
        } else {
            divisor = sku.getMonths() * 4;
        }
        double perWeekPrice = price / divisor;

        // With no currency code the raw number is shown. Otherwise LiveUtils formats it with the
        // currency.
        holder.binding.discountText.setText(holder.itemView.getResources().getString(R.string.week_price,
                TextUtils.isEmpty(sku.getCurrency()) ? String.valueOf(perWeekPrice) : LiveUtils.formatCurrency(sku.getCurrency(), String.valueOf(perWeekPrice))));

        // The free-trial days line appears only on the card that is selected, upgradeable and
        // purchasable together.
        if (wrapper.isSelected && wrapper.isUpgrade && viewModel.canPurchase(wrapper.sku)) {
            holder.binding.titleText.setVisibility(View.VISIBLE);
            holder.binding.titleText.setText(r.getString(R.string.days_free, wrapper.sku.getProbationDays()));
        } else {
            holder.binding.titleText.setVisibility(View.GONE);
        }
        // The recommended flag does not depend on selection, so every purchasable upgrade card
        // gets it.
        holder.binding.setRecommended(wrapper.isUpgrade && viewModel.canPurchase(wrapper.sku));
        if (wrapper.isUpgrade) {
            holder.binding.bottomLayout.setBackground(r.getDrawable(wrapper.isSelected ? R.drawable.half_radiu_layout : R.drawable.transparent_bg));
            holder.binding.topLayout.setBackground(r.getDrawable(wrapper.isSelected ? R.drawable.transparent_bg : R.drawable.black_alpha_2_drawable));
            holder.binding.setSelected(wrapper.isSelected);
        } else {
            // Non-upgrade cards use transparent backgrounds and faded text colours, and their
            // selected state is never set here.
            holder.binding.bottomLayout.setBackground(r.getDrawable(R.drawable.transparent_bg));
            holder.binding.topLayout.setBackground(r.getDrawable(R.drawable.transparent_bg));
            holder.binding.originalPriceText.setTextColor(r.getColor(R.color.black_alpha_30));
            holder.binding.discountText.setTextColor(r.getColor(R.color.black_alpha_30));
            holder.binding.priceText.setTextColor(r.getColor(R.color.black_alpha_10));
        }
        // The listener is attached only for upgrade cards, so tapping any other card does nothing
        // here.
        if (wrapper.isUpgrade) {
            holder.itemView.setOnClickListener(view -> onSkuClick(wrapper, view));
        }
    }

    private void onSkuClick(VipSkuWrapper wrapper, View view) {
        listener.onItemClick(wrapper);
    }

}
