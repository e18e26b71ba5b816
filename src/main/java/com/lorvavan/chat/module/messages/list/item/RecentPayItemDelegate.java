/*
 * Binds DividerItem rows with the item_recent_pay layout and opens RecentPayUserActivity when one
 * is tapped. Both bind entry points cast the item to DividerItem and go through bindRecentPay,
 * which runs the base binding and then sets this delegate as the row's click listener.
 */
package com.lorvavan.chat.module.messages.list.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ItemRecentPayBinding;
import com.lorvavan.chat.module.messages.item.DividerItem;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.recentpay.RecentPayUserActivity;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class RecentPayItemDelegate extends BaseItemDelegate {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindRecentPay((BindingViewHolder<ItemRecentPayBinding>) holder, (DividerItem) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindRecentPay(holder, (DividerItem) item);
    }

    public RecentPayItemDelegate(MessageClickActionListener presenter) {
        super(presenter);
    }

    @Override
    public final int getBindingVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_recent_pay;
    }

    private void bindRecentPay(BindingViewHolder<ItemRecentPayBinding> holder,
                               DividerItem item) {
        super.bind(holder, item);
        // One delegate instance serves as the listener for every row, which works because onClick
        // needs nothing but the tapped view's context.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The item is not needed here: any recent-pay row opens the same screen.
        RecentPayUserActivity.start(view.getContext());
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

}
