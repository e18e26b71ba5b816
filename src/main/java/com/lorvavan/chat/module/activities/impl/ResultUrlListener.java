/*
 * Receives a result URL string, along with the listener's integer type.
 */
package com.lorvavan.chat.module.activities.impl;

public interface ResultUrlListener extends ResultTypeProvider {
    void onResultUrl(String url);
}
