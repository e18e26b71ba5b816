/*
 * RxJava error consumer for one message's translation request: whatever error arrives, it marks
 * the bound message TranslateFailed through TranslationSettings.applyTranslationResult, which
 * notifies listeners and saves the message.
 */
package com.lorvavan.chat.module.chat.message;

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;

final class TranslateFailureConsumer implements io.reactivex.functions.Consumer {

    final TranslatableBaseMessage message;

    TranslateFailureConsumer(TranslationSettings translationSettings,
                             final TranslatableBaseMessage message) {
        this.message = message;
    }

    @Override
    public final void accept(Object e) throws Exception {
        TranslationSettings.applyTranslationResult(this.message, TranslateState.TranslateFailed);
    }
}
