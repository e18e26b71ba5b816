/*
 * Binds a received, translatable text message into its chat row. The private bind method applies
 * the base message binding and sets the tap and long-press handlers. It then fills the
 * original-text and translation-state views and picks the body text colour. The sourceLanguage
 * value "a1" drives two separate choices, the bubble tap handler and the text colour, and each
 * tests it on its own, so changing one check without the other makes them disagree.
 */
package com.lorvavan.chat.module.chat.content.adapter.text;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ReceiverTextItemBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class ReceiverTextAdapter extends BaseMessageViewHolder {

    public ReceiverTextAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getViewType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_text;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object message) {
        // A holder that is not a BindingViewHolder, or an item that is not a
        // TranslatableBaseMessage, throws ClassCastException.
        bindTextItem((BindingViewHolder) viewHolder, (TranslatableBaseMessage) message);
    }

    @Override
    public final void bindBindingHolder(BindingViewHolder viewHolder, Object message) {
        bindTextItem(viewHolder, (TranslatableBaseMessage) message);
    }

    private void bindTextItem(BindingViewHolder<ReceiverTextItemBinding> holder,
                              TranslatableBaseMessage message) {
        super.bindMessage(holder, message);
        holder.binding.avatar.setOnClickListener(v -> openPeerProfile(v.getContext()));
        holder.binding.bubble.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemChildLongClick(message, v);
            }
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the bubble's click handler set below.
            return true;
        });
        // A tap on the bubble only does something when sourceLanguage equals "a1". In that case
        // targetLanguage is passed as the jid; for any other message the tap is
        // ignored.
        holder.binding.bubble.setOnClickListener(v -> {
            if (TextUtils.equals(message.sourceLanguage, "a1") ) {
                UserDetailActivity.startWithJid(v.getContext(), message.targetLanguage, "chat_page", UIHelper.getRoot(v.getContext()));
            }

        });

        bindCurrentAvatar(holder.binding.avatar);
        holder.binding.originalTextView.setText(message.originalText);
        holder.binding.translateStateView.updateMessageState(message.translateState);
        // TextUtils.isEmpty treats null and an empty string alike, so the original-text view is
        // hidden in both cases and shown for any other text.
        holder.binding.originalTextView.setVisibility(
                !TextUtils.isEmpty(message.originalText) ? View.VISIBLE : View.GONE);
        // TextUtils.equals is null-safe, so a null sourceLanguage falls to the black branch. The
        // colour is set on each bind because a recycled row otherwise keeps the colour of the item
        // it last showed.
        if (TextUtils.equals(message.sourceLanguage, "a1") ) {
            holder.binding.textView.setTextColor(
                    holder.binding.root.getContext().getResources().getColor(R.color.colorAccent));
        } else {
            holder.binding.textView.setTextColor(Color.BLACK);
        }
    }

}
