/*
 * Base for translatable messages: original and translated text, source and target languages, and a
 * state starting at NoTranslate. MatchTextReceiverAdapter reads translatedText, originalText and
 * translateState.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class TranslatableBaseMessage extends ChatMessageItem {
    public String text;
    public String translateText;
    public boolean translated;
    public String translatedText = null;
    public String originalText = null;
    public TranslateState translateState = TranslateState.NoTranslate;
    public String sourceLanguage = null;
    public String targetLanguage = null;
}
