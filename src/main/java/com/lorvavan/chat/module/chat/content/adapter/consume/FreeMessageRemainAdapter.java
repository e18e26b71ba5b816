/*
 * Binds a chat-list row that shows how many free messages remain and offers two ways forward. The
 * count is read from InfoCacheManager and formatted into a string resource when the row binds; the
 * EmptyMessage item itself carries no data used here. The VIP button logs an analytics event and
 * opens the VIP subscription screen tagged with its source. The action button hands off to
 * MessageSendGate with its own source tag.
 */
package com.lorvavan.chat.module.chat.content.adapter.consume;

import android.view.View;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.FreeMessageRemainItemBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.content.adapter.model.message.EmptyMessage;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class FreeMessageRemainAdapter extends BaseItemBinder<EmptyMessage, FreeMessageRemainItemBinding> {

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.consume_free_message_remain_item;
    }

    @Override
    public void bindMessage(BindingViewHolder<FreeMessageRemainItemBinding> holder, EmptyMessage message) {
        // The count shown below is read at bind time, so it changes on screen only when the row is
        // bound again.
        super.bindMessage(holder, message);

        // Description
        holder.binding.messageText.setText(App.getContext().getString(R.string.consume_free_message_remain_message, InfoCacheManager.getInstance().getFreeMsgs()));

        holder.binding.vipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsReporter.logEvent("event_chatroom_free_message_dialog_click");
                NewVipSubActivity.start(v.getContext(), "free_message_top_dialog");
            }
        });

        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MessageSendGate.showFreeMessageIntercepted(holder.itemView.getContext(), "source_no_paid_user_not_enough_message");
            }
        });
    }

}
