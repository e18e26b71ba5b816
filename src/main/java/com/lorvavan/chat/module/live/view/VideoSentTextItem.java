/*
 * Binds a sent text message in the live video view using only the base binder's data binding, with
 * the sent-message layout and no custom styling or translation animation.
 */
package com.lorvavan.chat.module.live.view;

import com.lorvavan.chat.databinding.VideoSentTextItemViewBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.mumu.videochat.india.R;

public class VideoSentTextItem extends BaseItemBinder<TranslatableBaseMessage, VideoSentTextItemViewBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public final int getVariableId() {
        return 37;
    }
}
