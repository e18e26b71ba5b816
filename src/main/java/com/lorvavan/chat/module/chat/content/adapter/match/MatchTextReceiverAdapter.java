/*
 * Binds a received match-text chat row to the match-text receiver layout. Both binding entry
 * points route to bindMatchText, which runs the base binding first, then sets the avatar,
 * long-press and tap listeners, then builds the title and the original-text line. Tapping the
 * content refreshes account state, then opens the chat for the item's anchorJid when logged in, or
 * the VIP subscription screen otherwise. The listeners capture the current item, and each rebind
 * replaces them on the same views.
 */
package com.lorvavan.chat.module.chat.content.adapter.match;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBinding;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AppLogger;
import com.mumu.videochat.india.R;

public class MatchTextReceiverAdapter extends BaseMessageViewHolder {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both entry points cast the item to LorvaVanRelationMessage, so any other item type throws
        // ClassCastException here.
        bindMatchText((BindingViewHolder) viewHolder, (LorvaVanRelationMessage) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindMatchText(holder, (LorvaVanRelationMessage) item);
    }

    public MatchTextReceiverAdapter(MessageItemListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public final int getItemType() {
        return 32;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_match_text;
    }

    private void bindMatchText(final BindingViewHolder<ChatItemReceiverMatchTextBinding> holder,
                               LorvaVanRelationMessage item) {
        // The base binding runs first, so where it and this method touch the same view, the values
        // set below win.
        super.bind(holder, item);
        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPeerProfile(v.getContext());
            }
        });
        holder.binding.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener may be null; the long press is still consumed, so a tap-up never
                // opens the chat after a long press.
                if (itemClickListener != null) {
                    itemClickListener.onItemChildLongClick(item, v);
                }
                // Returning true consumes the long press, so the llContent click listener does
                // not fire when the finger lifts.
                return true;
            }
        });

        holder.binding.llContent
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // refresh runs before isLoggedIn, so the branch is decided only after
                            // that refresh.
                            AccountUtils.refresh();
                            if (AccountUtils.isLoggedIn()) {
                                MessageChatActivity.startFromMatchSuccess(holder.itemView.getContext(), item.anchorJid);
                            } else {
                                NewVipSubActivity.start(holder.itemView.getContext(), "official");
                            }
                        } catch (Exception e) {
                            AppLogger.logError(e);
                        }
                    }
                });

        bindCurrentAvatar(holder.binding.ivAvatar);

        // Two spaces separate the translated text from the greeting. For example, a 10-character
        // translatedText gives hintSpaceText length 12. A 6-character say_hello string then gives
        // a total length of 18, so both spans below cover indexes 12 to 18. A null translatedText
        // is concatenated as the text "null".
        String hintSpaceText =
                item.translatedText
                        + "  ";
        String totalGreet = hintSpaceText
                + App.getInstance().getString(R.string.say_hello);
        SpannableString spannableString = new SpannableString(totalGreet);
        // Only the greeting part gets the color and underline spans, from the end of the spaces to
        // the end of the string; flag 0 sets no span flags.
        spannableString.setSpan(
                new ForegroundColorSpan(
                        App.getInstance().getResources().getColor(R.color.message_likeme_say_hello)),
                hintSpaceText.length(),
                totalGreet.length(),
                0);
        spannableString
                .setSpan(new UnderlineSpan(), hintSpaceText.length(), totalGreet.length(), 0);
        holder.binding.tvTitle.setText(spannableString);

        holder.binding.tvContent.setText(item.originalText);
        holder.binding.messageState.updateMessageState(item.translateState);

        // TextUtils.isEmpty is true for both null and "", so either hides the line; otherwise the
        // view is made visible again, which a reused row needs.
        if (TextUtils.isEmpty(item.originalText)) {
            holder.binding.tvContent.setVisibility(View.GONE);
        } else {
            holder.binding.tvContent.setVisibility(View.VISIBLE);
        }


    }
}
