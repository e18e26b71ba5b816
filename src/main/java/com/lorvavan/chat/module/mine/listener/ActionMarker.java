/*
 * Declares an empty marker interface with no methods or behavior.
 */
package com.lorvavan.chat.module.mine.listener;

public interface ActionMarker {
}
