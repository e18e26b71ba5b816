/*
 * Numbered product categories. fromValue looks an int up in a SparseArray filled once in the
 * static block, and returns null for an unknown number such as 5.
 */
package com.lorvavan.chat.module.billing2;

import android.util.SparseArray;

public enum ProductType {
    COINS_STORE(1),
    SUBSCRIBE(2),
    FIRST_RECHARGE(3),
    MESSAGE_SUB(4);

    public final int value;

    ProductType(int value) {
        this.value = value;
    }

    public static ProductType fromValue(int value) {
        return map.get(value);
    }

    private static SparseArray<ProductType> map = new SparseArray<>();

    static {
        for (ProductType type : ProductType.values()) {
            map.put(type.value, type);
        }
    }
}
