package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.footer.sticker.help.StickerLoader;
import com.lorvavan.chat.module.chat.model.ItemConsumer;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;

/**
 * Emoji panel of the chat footer: the stickers of the app's sticker set, a line of pictures for
 * each page; a tapped emoji's material goes to the send listener.
 */
public class EmojisView extends com.lorvavan.chat.module.live.view.EmojisView {

    public interface OnEmojiSendListener {
        void sendMaterial(VCProto.Material item);
    }

    /**
     * Coins one emoji message costs, the anchor's message price.
     */
    private int emojisPrice;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The sticker set is loaded once the panel is made.
     */
    @Override
    public void initView() {
        RxSchedulers.subscribe(StickerLoader.getInstance().loadEmojiPages(getContext()), this::reload);
    }

    public void setiCoinsEnoughSendEmojiListener(final OnEmojiSendListener listener) {
        setOnItemClickListener(item -> {
            if (listener != null && item != null && item.material != null) {
                listener.sendMaterial(item.material);
            }
        });
    }

    public void setEmojisPrice(int price) {
        this.emojisPrice = price;
    }

    /**
     * A tapped emoji goes to the consumer as a new sticker item at the emoji price, once
     * MessageSendGate lets it be sent; like the footer's text and voice items, each send starts
     * unselected.
     */
    public void setOnStickerClickListener(final ItemConsumer consumer) {
        setOnItemClickListener(item -> {
            if (consumer != null && item != null && item.material != null) {
                StickerItem.Builder builder = StickerItem.builder();
                builder.itemType = 2;
                builder.material = item.material;
                builder.count = emojisPrice;
                StickerItem sticker = builder.build();
                if (MessageSendGate.canSendMessage(sticker, getContext())) {
                    consumer.consume(sticker);
                }
            }
        });
    }
}
