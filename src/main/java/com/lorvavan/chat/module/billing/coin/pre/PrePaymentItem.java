/*
 * Binds a PaymentOption row with a check mark, icon, title and an optional bonus badge, and
 * reports taps as the row's adapter position. When refreshPending is set, one bind updates only
 * the check state and clears the flag, leaving the rest of the row as previously drawn.
 */
package com.lorvavan.chat.module.billing.coin.pre;

import android.view.View;

import com.lorvavan.chat.databinding.PrePaymentItemBinding;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class PrePaymentItem extends BaseItemBinder<PaymentOption, PrePaymentItemBinding> {

    /**
     * Fixed at construction; when true, the bonus views stay hidden whatever the count.
     */
    private boolean hideBonus;
    OnItemClickListener<Integer> listener;

    public PrePaymentItem(OnItemClickListener<Integer> listener, boolean hideBonus) {
        this.hideBonus = hideBonus;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<PrePaymentItemBinding> holder, PaymentOption item) {
        super.onBindViewHolder(holder, item);

        PrePaymentItemBinding binding = holder.binding;

        if (item.selected) binding.selectedCheck.setChecked(true);
        else binding.selectedCheck.setChecked(false);

        // This early return skips setting the click listener, so the row keeps the listener from
        // its previous bind.
        if (item.refreshPending) {

            item.refreshPending = false;
            return;

        } else {

            // For example, bonusCount 5 with hideBonus false shows the badge reading "+5"; a count
            // of 0 or below hides all three bonus views.
            if (item.bonusCount > 0 && !hideBonus) {

                binding.bonusIcon.setVisibility(View.VISIBLE);
                binding.bonusText.setVisibility(View.VISIBLE);
                binding.bonusBackground.setVisibility(View.VISIBLE);
            } else {

                binding.bonusIcon.setVisibility(View.GONE);
                binding.bonusText.setVisibility(View.GONE);
                binding.bonusBackground.setVisibility(View.GONE);
            }

            binding.iconImage.setImageResource(item.iconRes);
            binding.titleText.setText(item.title);

            binding.bonusText.setText(String.valueOf("+" + item.bonusCount));
        }

        binding.root.setOnClickListener(view -> {
            // Reports the adapter position, not the option, and calls the listener without a null
            // check, so the constructor must receive a listener; RecyclerView returns NO_POSITION
            // when the holder is not bound.
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_payment_item_layout;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
