/*
 * Binds the device message row for TextMessage items by supplying only a layout and a fixed view
 * type; it does not override bindMessage, so BaseItemBinder does all of the binding.
 */
package com.lorvavan.chat.module.chat.content.adapter.device;

import com.lorvavan.chat.databinding.DeviceMessageItemBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TextMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public final class DeviceMessageAdapter extends BaseItemBinder<TextMessage, DeviceMessageItemBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_message_divice;
    }

    @Override
    public int getViewType() {
        return 61;
    }
}
