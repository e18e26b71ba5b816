/*
 * Mutable holder for three public ints, all set by the constructor; it has no other behaviour.
 */
package com.lorvavan.chat.module.billing.vip.item;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
