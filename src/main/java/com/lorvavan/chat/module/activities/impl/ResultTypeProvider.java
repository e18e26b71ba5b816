/*
 * Supplies an integer type; ResultLoadListener and ResultUrlListener extend this interface.
 */
package com.lorvavan.chat.module.activities.impl;

public interface ResultTypeProvider {
    int getType();
}
