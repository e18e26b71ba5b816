/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.lorvavan.chat.module.dialog;

public final class DialogActions {
}
