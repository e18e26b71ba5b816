/*
 * Binds a PaymentItem into a row showing its title and background, with a recommend badge only on
 * the selected item; taps report the item to the listener.
 */
package com.lorvavan.chat.module.billing.coin.item;

import android.view.View;

import com.lorvavan.chat.databinding.IconNameBinding;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class PaymentDetailItem extends BaseItemBinder<PaymentItem, IconNameBinding> {

    OnItemClickListener<PaymentItem> listener;

    public PaymentDetailItem(OnItemClickListener<PaymentItem> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<IconNameBinding> holder, PaymentItem item) {
        super.onBindViewHolder(holder, item);

        IconNameBinding binding = holder.binding;

        // selected only controls the badge's visibility; it has no effect on the click behaviour.
        binding.recommendImage.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        binding.iconImage.setBackgroundResource(item.backgroundRes);
        binding.nameText.setText(item.title);
        // A new listener is attached on every bind, so a recycled row reports its current item;
        // with a null listener, taps are ignored.
        binding.getRoot().setOnClickListener(view -> {
            if (listener != null) listener.onItemClick(item);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.multi_payment_detail_item;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
