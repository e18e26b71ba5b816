/*
 * Renders the live-video chat list by registering three message classes, each split between a
 * sent-side and a received-side view binder. For every item, a ClassLinker reads messageType and
 * picks the binder class, so an item's message type alone decides which layout it gets. The list
 * starts empty.
 */
package com.lorvavan.chat.module.live.adapter;

import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.live.view.VideoReceivedTextItem;
import com.lorvavan.chat.module.live.view.VideoSentTextItem;
import com.lorvavan.chat.ui.widgets.recycler.multitype.ClassLinker;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class ChatMessageAdapter extends MultiTypeAdapter {

    public ChatMessageAdapter() {
        super(new ArrayList<>());

        // For text messages, only MessageType.SentText uses the sent text item. Every other type,
        // including a null one, falls to the received item.
        register(TranslatableBaseMessage.class).to(
                new VideoSentTextItem(),
                new VideoReceivedTextItem())
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        TranslatableBaseMessage item = (TranslatableBaseMessage) data;
                        if (item.messageType == MessageType.SentText) {
                            return VideoSentTextItem.class;
                        } else {
                            return VideoReceivedTextItem.class;
                        }
                    }
                });

        // For gift messages, SentGift selects the sent binder and any other type selects the
        // received binder.
        register(TranslatableMessage.class).to(
                new SentGiftViewBinder(),
                new ReceivedGiftViewBinder())
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        TranslatableMessage item = (TranslatableMessage) data;
                        if (item.messageType == MessageType.SentGift) {
                            return SentGiftViewBinder.class;
                        } else {
                            return ReceivedGiftViewBinder.class;
                        }
                    }
                });

        // SystemInfoMessage items go to the emoji binders, which load their stickerUrl.
        // SentSticker goes to the sent side and all other types go to the received side.
        register(SystemInfoMessage.class).to(
                new SentEmojiViewBinder(),
                new ReceivedEmojiViewBinder())
                .withClassLinker(new ClassLinker() {
                    @Override
                    public Class index(Object data) {
                        SystemInfoMessage item = (SystemInfoMessage) data;
                        if (item.messageType == MessageType.SentSticker) {
                            return SentEmojiViewBinder.class;
                        } else {
                            return ReceivedEmojiViewBinder.class;
                        }
                    }
                });
    }

}
