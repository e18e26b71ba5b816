/*
 * Declares an empty interface that has no methods for implementers to provide.
 */
package com.lorvavan.chat.utility.customtab;

public interface TextSizeAnimatable {
}
