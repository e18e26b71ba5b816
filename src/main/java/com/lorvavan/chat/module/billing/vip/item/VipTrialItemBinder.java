/*
 * Binds a free-trial SKU into a fixed-height card in the same kind of recycler list as the paid
 * subscription cards. Both bind entry points share bindTrialItem. bindTrialItem sets the selection
 * flag on the binding and fills both the normal and the selected copies of the title, subtitle and
 * trial-days text. It also shows a zero week price and makes the card clickable through the
 * listener given at construction.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.VipTrialItemBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing.vip.VipSkuWrapper;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class VipTrialItemBinder extends BaseItemBinder {
    private OnItemClickListener<VipSkuWrapper> listener;

    public VipTrialItemBinder(OnItemClickListener<VipSkuWrapper> listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The casts assume the adapter sends only VipSkuWrapper items with VipTrialItemBinding
        // holders here.
        bindTrialItem((BindingViewHolder) holder, (VipSkuWrapper) item);
    }

    @Override
    public final void onBindItem(BindingViewHolder holder, Object item) {
        bindTrialItem(holder, (VipSkuWrapper) item);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vip_trial_layout;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    private void bindTrialItem(BindingViewHolder<VipTrialItemBinding> holder, VipSkuWrapper skuWrapper) {
        super.onBindItem(holder, skuWrapper);

        holder.binding.setSelected(skuWrapper.isSelected);

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Uses the same 23.2% of screen height as the subscription cards, so trial and paid rows
        // are equally tall.
        params.height = (int) (UIHelper.getScreenHeight() * 0.232);
        holder.itemView.setLayoutParams(params);

        Resources resources = holder.itemView.getResources();

        // The wrapper must carry a SKU, because its trial days and currency are read below without
        // a null check.
        SkuItem sku = skuWrapper.sku;
        holder.binding.bottomLayout.setBackground(resources.getDrawable(skuWrapper.isSelected ? R.drawable.transparent_bg : R.drawable.black_alpha_2_drawable));
        holder.binding.titleText.setText(resources.getString(R.string.vip_trial_sub));
        holder.binding.subtitleText.setText(resources.getString(R.string.vip_trial_free));
        // The probation day count fills the days-free format in both the normal and the selected
        // view; 3 trial days put 3 into the format.
        holder.binding.discountText.setText(resources.getString(R.string.days_free, sku.getProbationDays()));
        holder.binding.selectedDiscountText.setText(resources.getString(R.string.days_free, sku.getProbationDays()));
        holder.binding.selectedTitleText.setText(resources.getString(R.string.vip_trial_sub));
        holder.binding.selectedSubtitleText.setText(resources.getString(R.string.vip_trial_free));
        // The week price is always the literal "0.0", passed through LiveUtils.formatCurrency when
        // the SKU has a currency.
        holder.binding.weekPriceText.setText(holder.itemView.getResources().getString(R.string.week_price,
                TextUtils.isEmpty(sku.getCurrency()) ? "0.0" : LiveUtils.formatCurrency(sku.getCurrency(), "0.0")));
        // Unlike paid cards, trial cards get a click handler whether or not they are selected.
        holder.itemView.setOnClickListener(view -> onTrialItemClick(skuWrapper, view));
    }

    private void onTrialItemClick(VipSkuWrapper wrapper, View v) {
        listener.onItemClick(wrapper);
    }
}
