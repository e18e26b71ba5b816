/*
 * Lets callers ask whether a result page is ready, and ask it to refresh.
 */
package com.lorvavan.chat.module.activities.impl;

public interface ResultPageControl {
    boolean isReady();
    void refresh();
}
