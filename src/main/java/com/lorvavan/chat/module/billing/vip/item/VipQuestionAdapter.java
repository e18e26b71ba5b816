/*
 * Binds one DetainItemData into a FAQ row. The item's index becomes the number label, its title
 * the question and its content the answer. getItemType returns 0, and the layout is
 * vip_question_item.
 */
package com.lorvavan.chat.module.billing.vip.item;

import com.lorvavan.chat.databinding.FaqItemBaseBinding;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public final class VipQuestionAdapter extends BaseItemBinder<DetainItemData, FaqItemBaseBinding> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getBindLayout() {
        return R.layout.vip_question_item;
    }

    @Override
    public void bind(BindingViewHolder<FaqItemBaseBinding> holder, DetainItemData detainData) {
        super.bind(holder, detainData);
        // The int is converted to a String first, because setText(int) would treat the number as a
        // string resource ID.
        holder.binding.indexText.setText(String.valueOf(detainData.index));
        holder.binding.questionText.setText(detainData.title);
        holder.binding.answerText.setText(detainData.content);
    }
}
