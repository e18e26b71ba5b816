/*
 * Shows a like-action notice for a GiftMessage. It tints, in one fixed colour, the first match in
 * the text of the localized word for the local user and the first match of the message's userName.
 * It is a plain item binder with no item listener. Any exception while building the spans leaves
 * the text view unchanged.
 */
package com.lorvavan.chat.module.chat.content.adapter.like;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.LikeActionBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.GiftMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class LikeActionAdapter extends BaseItemBinder {

    @Override
    public final int getLayoutId() {
        return R.layout.item_like_action_msg;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder,
                                     Object message) {
        GiftMessage msg = (GiftMessage) message;
        bind((BindingViewHolder) holder, msg);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object message) {
        GiftMessage msg = (GiftMessage) message;
        super.bind(holder, msg);
        bindLikeAction(holder, msg);
    }

    private void bindLikeAction(BindingViewHolder<LikeActionBinding> holder, GiftMessage msg) {
        try {
            String highLightColor = "#FFBEBDE3";
            String roleYou = App.getInstance().getResources().getString(R.string.like_each_other_role_you);
            // indexOf returns the first match or -1, and -1 skips this span; a null text throws
            // here, and the catch leaves the view as it was.
            int highLightStart = msg.text.indexOf(roleYou);
            // The span ends at the start plus the length of roleYou: for example, a text "You and
            // Ana" with the word "You" gives index 0 and a span over 0..3.
            int highLightEnd = roleYou.length();
            SpannableString highLightText = new SpannableString(msg.text);
            if (highLightStart >= 0) {
                highLightText.setSpan(new ForegroundColorSpan(Color.parseColor(highLightColor)),
                        highLightStart, highLightStart + highLightEnd, 0);
            }
            // A null or empty userName adds no second span. If both spans cover the same text,
            // they draw in the same colour.
            if (!TextUtils.isEmpty(msg.userName)) {
                highLightStart = msg.text.indexOf(msg.userName);
                highLightEnd = msg.userName.length();
                // When indexOf finds the name, its start plus its length always stays within
                // text.
                if (highLightStart >= 0 && highLightStart + highLightEnd <= msg.text.length()) {
                    highLightText.setSpan(new ForegroundColorSpan(Color.parseColor(highLightColor)), highLightStart, highLightStart + highLightEnd, 0);
                }
            }
            // The view is updated only when every step above has succeeded.
            holder.binding.tvMessage.setText(highLightText);
        } catch (Exception e) {
            // Highlighting is best-effort; leave the view unchanged on failure
        }
    }

    @Override
    public final int getItemType() {
        return 61;
    }
}
