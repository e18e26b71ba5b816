/*
 * Receives the new value each time a VisibilityAwareFragment's visible flag changes.
 */
package com.lorvavan.chat.base;

public interface VisibilityListener {
    void onVisibilityChange(boolean visible);
}
