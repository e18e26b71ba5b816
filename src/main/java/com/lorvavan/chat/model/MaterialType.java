package com.lorvavan.chat.model;

/**
 * The kinds of material category the main info lists; the value is the category's
 * categoryType.
 */
public enum MaterialType {
    EMOJI(1),
    STICKER(2);

    private final int value;

    MaterialType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
