/*
 * Declares an empty interface that adds no methods to the types implementing it.
 */
package com.lorvavan.chat.module.live;

public interface LiveDialogMarker {
}
