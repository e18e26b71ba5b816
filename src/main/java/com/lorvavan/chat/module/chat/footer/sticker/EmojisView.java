package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Emoji panel of the chat footer; a tapped emoji's material goes to the send listener.
 */
public class EmojisView extends com.lorvavan.chat.module.live.view.EmojisView {

    public interface OnEmojiSendListener {
        void sendMaterial(VCProto.Material item);
    }

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setiCoinsEnoughSendEmojiListener(final OnEmojiSendListener listener) {
        setOnItemClickListener(item -> {
            if (listener != null && item != null && item.material != null) {
                listener.sendMaterial(item.material);
            }
        });
    }
}
