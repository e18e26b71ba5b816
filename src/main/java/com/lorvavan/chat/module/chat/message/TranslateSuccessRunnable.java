/*
 * Marks one message as translated without a server response. It builds originalText from
 * translatedText, then applies TranslateSuccess, which notifies listeners and saves the message.
 */
package com.lorvavan.chat.module.chat.message;

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;

final class TranslateSuccessRunnable implements Runnable {

    final TranslatableBaseMessage message;

    TranslateSuccessRunnable(final TranslationSettings translationSettings,
                             final TranslatableBaseMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // For example, translatedText "Hola" yields "Hola has been translated."
        this.message.originalText =
                String.format("%s has been translated.", this.message.translatedText);
        TranslationSettings.applyTranslationResult(this.message, TranslateState.TranslateSuccess);
    }
}
