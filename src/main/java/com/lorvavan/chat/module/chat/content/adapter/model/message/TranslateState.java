package com.lorvavan.chat.module.chat.content.adapter.model.message;

/**
 * 消息翻译状态
 */
public enum TranslateState
{
    /**
     * Default state of every translatable message before any translation is attempted.
     */
    NoTranslate,
    Translating, // 正在翻译
    TranslateSuccess, // 翻译成功
    TranslateFailed, // 翻译失败
}
