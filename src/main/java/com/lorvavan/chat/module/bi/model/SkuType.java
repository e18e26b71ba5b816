/*
 * Billing product types whose toString yields the lowercase keys inapp and subs.
 */
package com.lorvavan.chat.module.bi.model;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    private final String key;

    SkuType(String key) {
        this.key = key;
    }

    @Override
    public final String toString() {
        return key;
    }
}
