/*
 * Receives a result string; the implementer also reports its integer type.
 */
package com.lorvavan.chat.module.activities.impl;

public interface ResultLoadListener extends ResultTypeProvider {
    void onResultLoaded(String result);
}
