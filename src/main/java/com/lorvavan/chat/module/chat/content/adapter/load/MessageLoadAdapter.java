/*
 * Binds the loading row of the message list: it supplies only the layout and item type and leaves
 * binding to BaseItemBinder.
 */
package com.lorvavan.chat.module.chat.content.adapter.load;

import com.lorvavan.chat.databinding.MessageLoadBinding;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public final class MessageLoadAdapter extends BaseItemBinder<Object, MessageLoadBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.item_message_load;
    }

    @Override
    public final int getItemType() {
        return 0;
    }
}
