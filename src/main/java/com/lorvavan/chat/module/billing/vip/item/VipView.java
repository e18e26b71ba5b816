/*
 * Inflates view_vip and, on each bind, sets the layout's avatar URL from the chat SDK's current
 * user; the ChatMessageItem argument itself is not read.
 */
package com.lorvavan.chat.module.billing.vip.item;

import android.content.Context;

import com.lorvavan.chat.databinding.VipBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.mumu.videochat.india.R;

public class VipView extends BaseView<VipBinding, ChatMessageItem> {
    public VipView(Context context) {
        super(context);
    }

    /**
     * Attribute-set constructor, so the view can also be declared in an XML layout.
     */
    public VipView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_vip;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(ChatMessageItem item) {
        // The avatar comes from the SDK's current user at bind time, not from the passed item.
        mDataBinding.setAvatarUrl(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
    }

}
