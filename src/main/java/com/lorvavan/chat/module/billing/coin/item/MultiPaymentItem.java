/*
 * Binds a payment channel entry into a recycler row through the multitype binder base class. The
 * listener given at construction receives the bound item each time the row is tapped.
 */
package com.lorvavan.chat.module.billing.coin.item;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.MultiPaymentItemBinding;
import com.lorvavan.chat.module.billing.coin.PaymentChannel;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

/**
 * List row for one PaymentChannel that sets its background, label and icon and reports taps.
 */
public final class MultiPaymentItem extends BaseItemBinder<PaymentChannel, MultiPaymentItemBinding> {

    /**
     * Package-private and may be null, in which case row taps are dropped.
     */
    OnItemClickListener<PaymentChannel> listener;

    public MultiPaymentItem(OnItemClickListener<PaymentChannel> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<MultiPaymentItemBinding> holder, PaymentChannel item) {
        super.onBindViewHolder(holder, item);

        MultiPaymentItemBinding binding = holder.binding;

        // The drawable is loaded from the application's resources rather than the holder's
        // context, so item.backgroundRes must be a valid drawable id.
        binding.root.setBackground(App.getInstance().getResources().getDrawable(item.backgroundRes));
        binding.labelText.setText(item.label);
        binding.iconImage.setImageResource(item.iconRes);

        // A fresh click listener is set on every bind, so a recycled row always reports the item
        // it currently shows.
        binding.root.setOnClickListener(view -> {
            // Taps pass the bound PaymentChannel; with a null listener they are ignored.
            if (listener != null) listener.onItemClick(item);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_multi_payment_item;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
