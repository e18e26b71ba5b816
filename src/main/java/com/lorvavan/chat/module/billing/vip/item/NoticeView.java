/*
 * Inflates vip_notice_view with a static layout. Both init and bindData are empty, so the bound
 * ChatMessageItem is ignored and nothing in the view changes after inflation.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.Context;

import com.lorvavan.chat.databinding.VipBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.mumu.videochat.india.R;

public class NoticeView extends BaseView<VipBinding, ChatMessageItem> {
    public NoticeView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.vip_notice_view;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(ChatMessageItem item) {

    }

}
