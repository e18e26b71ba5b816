/*
 * Handles the translation response for one message. Status 1 counts as success, while any other
 * status or a null response counts as failure, and both paths end in
 * TranslationSettings.applyTranslationResult.
 */
package com.lorvavan.chat.module.chat.message;

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.protocol.nano.VCProto;

final class TranslateResponseConsumer implements io.reactivex.functions.Consumer {

    final TranslatableBaseMessage message;

    TranslateResponseConsumer(final TranslationSettings translationSettings,
                              final TranslatableBaseMessage message) {
        this.message = message;
    }

    @Override
    public final void accept(Object result) throws Exception {
        VCProto.TranslateResponse response = (VCProto.TranslateResponse) result;
        if (response != null && response.status == 1) {
            // translatedText goes into both the item's originalText and the stored message's
            // translate field before the result is applied, so the DAO update inside
            // applyTranslationResult saves it.
            this.message.originalText = response.translatedText;
            this.message.getMessage().setTranslateText_sns(response.translatedText);
            TranslationSettings.applyTranslationResult(this.message, TranslateState.TranslateSuccess);
        } else {
            TranslationSettings.applyTranslationResult(this.message, TranslateState.TranslateFailed);
        }
    }
}
